/*
 * Handles the reply to subscribeLabel, which is sent when the label was not subscribed. A nonzero
 * resultCode keeps the button and the label unsubscribed, and zero marks both subscribed.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LabelUnsubscribeCallback implements Callback {
    final LabelViewHolder holder;

    LabelUnsubscribeCallback(LabelViewHolder holder) {
        this.holder = holder;
    }

    public void handleResult(SimpleResp result, Response response) {
        if (result.resultCode != 0) {
            this.holder.updateButton(false);
            this.holder.label.setIsSubscribed(false);
        } else {
            this.holder.updateButton(true);
            this.holder.label.setIsSubscribed(true);
        }
        // Re-enables the button that onClick disabled while the request was pending.
        this.holder.subscribeButton.setClickable(true);
    }

    @Override
    public void failure(RetrofitError error) {
        // On error the button shows the unsubscribed state again, and the label's flag is left
        // untouched.
        this.holder.updateButton(false);
        this.holder.subscribeButton.setClickable(true);
    }

    @Override
    public void success(Object o, Response response) {
        handleResult((SimpleResp) o, response);
    }
}
