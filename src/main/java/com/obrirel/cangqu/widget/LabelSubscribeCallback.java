/*
 * Handles the reply to delSubscribedLabel, which LabelViewHolder sends when its label was
 * subscribed. A nonzero resultCode keeps the button and the label marked subscribed, and zero
 * marks both unsubscribed.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LabelSubscribeCallback implements Callback {
    final LabelViewHolder holder;

    LabelSubscribeCallback(LabelViewHolder holder) {
        this.holder = holder;
    }

    public void handleResult(SimpleResp result, Response response) {
        if (result.resultCode != 0) {
            this.holder.updateButton(true);
            this.holder.label.setIsSubscribed(true);
        } else {
            this.holder.updateButton(false);
            this.holder.label.setIsSubscribed(false);
        }
        this.holder.subscribeButton.setClickable(true);
    }

    @Override
    public void failure(RetrofitError error) {
        // A network or HTTP error restores the subscribed look but leaves the label's flag as it
        // was; in every case the button becomes clickable again.
        this.holder.updateButton(true);
        this.holder.subscribeButton.setClickable(true);
    }

    @Override
    public void success(Object o, Response response) {
        handleResult((SimpleResp) o, response);
    }
}
