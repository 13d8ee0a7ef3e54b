/*
 * Receives a refreshed set of label publishes. Both outcomes stop the refresh spinner. Only a
 * non-null response with valid data is passed to HomeLabelRefreshRunnable, which replaces the
 * whole list.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class HomeLabelRefreshCallback implements Callback<PublishResp> {
    final HomeLabelDetailActivity activity;

    HomeLabelRefreshCallback(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(PublishResp resp, Response response) {
        this.activity.setRefreshing(false);
        if (resp != null && resp.isValidData()) {
            // runOnUiThread runs the replacement at once when already on the UI thread, and
            // otherwise posts it there.
            this.activity.runOnUiThread(new HomeLabelRefreshRunnable(this, resp));
        }
    }

    @Override // retrofit.Callback
    public void failure(RetrofitError error) {
        this.activity.setRefreshing(false);
    }

    @Override // retrofit.Callback
    public void success(PublishResp publishResp, Response response) {
        handleResponse(publishResp, response);
    }
}
