/*
 * Completes a subscribe request. The subscribe button is made clickable again on every outcome. A
 * result code of 0 marks the label as subscribed. Any other code, a null response or a network
 * failure returns the button to its unsubscribed look through updateSubscribeButton(false).
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class HomeLabelSubscribeCallback implements Callback<SimpleResp> {
    final HomeLabelDetailActivity activity;

    HomeLabelSubscribeCallback(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(SimpleResp resp, Response response) {
        this.activity.subscribeButton.setClickable(true);
        if (resp != null && resp.resultCode == 0) {
            this.activity.label.setIsSubscribed(true);
        } else {
            this.activity.updateSubscribeButton(false);
        }
    }

    @Override // retrofit.Callback
    public void failure(RetrofitError error) {
        this.activity.subscribeButton.setClickable(true);
        this.activity.updateSubscribeButton(false);
    }

    @Override // retrofit.Callback
    public void success(SimpleResp simpleResp, Response response) {
        handleResponse(simpleResp, response);
    }
}
