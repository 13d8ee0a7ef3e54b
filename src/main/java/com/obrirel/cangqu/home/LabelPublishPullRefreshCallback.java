/*
 * Retrofit callback for a pull-to-refresh of a label's publishes. It stops the refresh indicator
 * and, when the response holds valid data, posts the list replacement to the UI thread as a
 * LabelPublishPullRefreshRunnable.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LabelPublishPullRefreshCallback implements Callback<PublishResp> {
    final LabelDetailPublishActivity activity;

    LabelPublishPullRefreshCallback(LabelDetailPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(PublishResp publishResp, Response response) {
        handleResponse(publishResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.setListRefreshing(false);
    }

    public void handleResponse(PublishResp publishResp, Response response) {
        // The indicator is cleared on success and failure alike, even when the response data is
        // unusable.
        activity.setListRefreshing(false);
        if(publishResp != null && publishResp.isValidData()) {
            activity.runOnUiThread(new LabelPublishPullRefreshRunnable(this,publishResp));
        }
    }
}
