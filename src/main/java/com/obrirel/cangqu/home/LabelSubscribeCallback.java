/*
 * Retrofit callback for a label subscribe request. It re-enables the subscribe control on every
 * outcome. A zero resultCode marks the label detail as subscribed, while a null body, a nonzero
 * code or a network failure shows the unsubscribed state.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LabelSubscribeCallback implements Callback<SimpleResp>{
    final LabelDetailPublishActivity activity;

    LabelSubscribeCallback(LabelDetailPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(SimpleResp simpleResp, Response response) {
        handleResponse(simpleResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // Clickability is restored before anything else so the control works again after a
        // failure.
        activity.subscribeLayout.setClickable(true);
        activity.updateSubscribeState(false);
    }

    public void handleResponse(SimpleResp simpleResp, Response response) {
        activity.subscribeLayout.setClickable(true);
        if(simpleResp != null && simpleResp.resultCode == 0) {
            activity.labelDetail.setIsSubscribed(true);
        }else {
            activity.updateSubscribeState(false);
        }
    }
}
