/*
 * Retrofit callback for a label unsubscribe request. It makes the subscribe control clickable on
 * every outcome. A zero resultCode marks the label detail as not subscribed, while a null body, a
 * nonzero code or a network failure shows the subscribed state.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LabelUnsubscribeCallback implements Callback<SimpleResp>{
    final LabelDetailPublishActivity activity;

    LabelUnsubscribeCallback(LabelDetailPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(SimpleResp simpleResp, Response response) {
        handleResponse(simpleResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // The control is made clickable first so that a failed request leaves it usable.
        activity.subscribeLayout.setClickable(true);
        activity.updateSubscribeState(true);
    }

    public void handleResponse(SimpleResp simpleResp, Response response) {
        activity.subscribeLayout.setClickable(true);
        if(simpleResp != null && simpleResp.resultCode == 0) {
            activity.labelDetail.setIsSubscribed(false);
        }else {
            activity.updateSubscribeState(true);
        }
    }
}
