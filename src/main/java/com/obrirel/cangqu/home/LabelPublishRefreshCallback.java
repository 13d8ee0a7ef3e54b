/*
 * Retrofit callback for a refresh of a label's publishes. It turns off the refresh indicator and,
 * for a valid response, posts a LabelPublishRefreshRunnable to the UI thread to replace the list.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LabelPublishRefreshCallback implements Callback<PublishResp> {
    final LabelDetailPublishActivity activity;

    LabelPublishRefreshCallback(LabelDetailPublishActivity activity) {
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
        // The indicator is turned off whatever the response holds, matching the failure path.
        activity.setListRefreshing(false);
        if(publishResp != null && publishResp.isValidData()) {
            activity.runOnUiThread(new LabelPublishRefreshRunnable(this,publishResp));
        }
    }
}
