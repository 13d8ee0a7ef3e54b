/*
 * Handles a further page of label publishes that is appended to the current list. Both success and
 * failure first reset the activity's scroll touch listener. A non-null response with valid data
 * then appends its publishes, refreshes the adapter and resizes the grid to the new count.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class HomeLabelLoadMoreCallback implements Callback<PublishResp> {
    final HomeLabelDetailActivity activity;

    HomeLabelLoadMoreCallback(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(PublishResp resp, Response response) {
        this.activity.scrollTouchListener.reset();
        if (resp != null) {
            if (resp.isValidData()) {
                // searchKeyword takes the response's min id here; when the server reports success
                // without data it is set to an empty string instead.
                this.activity.searchKeyword = resp.getMinId();
                this.activity.publishes.addAll(resp.getPublishList());
                this.activity.publishAdapter.notifyDataSetChanged();
                HomeLabelDetailActivity.adjustGridHeight(this.activity.gridView, this.activity.publishes);
            }
            if (resp.isSuccessButNoData()) {
                this.activity.searchKeyword = "";
            }
        }
    }

    @Override // retrofit.Callback
    public void failure(RetrofitError error) {
        this.activity.scrollTouchListener.reset();
    }

    @Override // retrofit.Callback
    public void success(PublishResp publishResp, Response response) {
        handleResponse(publishResp, response);
    }
}
