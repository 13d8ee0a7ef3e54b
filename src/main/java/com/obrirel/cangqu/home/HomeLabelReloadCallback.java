/*
 * Completes a reload of label publishes. Success and failure both turn the refresh spinner off. A
 * non-null response with valid data then replaces the list through HomeLabelReloadRunnable on the
 * UI thread.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class HomeLabelReloadCallback implements Callback<PublishResp> {
    final HomeLabelDetailActivity activity;

    HomeLabelReloadCallback(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(PublishResp resp, Response response) {
        this.activity.setRefreshing(false);
        if (resp != null && resp.isValidData()) {
            // Hands the list swap to the UI thread; runOnUiThread runs it immediately if the
            // callback is already on that thread.
            this.activity.runOnUiThread(new HomeLabelReloadRunnable(this, resp));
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
