/*
 * Completes an unsubscribe request. The button is made clickable again in all cases. A result code
 * of 0 marks the label as not subscribed. Any other code, a null response or a network failure
 * restores the subscribed look through updateSubscribeButton(true).
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class HomeLabelUnsubscribeCallback implements Callback<SimpleResp> {
    final HomeLabelDetailActivity activity;

    HomeLabelUnsubscribeCallback(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(SimpleResp resp, Response response) {
        this.activity.subscribeButton.setClickable(true);
        if (resp != null && resp.resultCode == 0) {
            this.activity.label.setIsSubscribed(false);
        } else {
            this.activity.updateSubscribeButton(true);
        }
    }

    @Override // retrofit.Callback
    public void failure(RetrofitError error) {
        this.activity.subscribeButton.setClickable(true);
        this.activity.updateSubscribeButton(true);
    }

    @Override // retrofit.Callback
    public void success(SimpleResp simpleResp, Response response) {
        handleResponse(simpleResp, response);
    }
}
