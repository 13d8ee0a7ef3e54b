/*
 * Handles the reply to an unfollow request from a publish card. A non-zero result code or a
 * network failure shows the button as followed again, and success changes nothing further.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UnfollowCallback implements Callback {
    final PublishCardHolder holder;

    UnfollowCallback(PublishCardHolder holder) {
        this.holder = holder;
    }

    public void onSimpleResult(SimpleResp simpleResp, Response response) {

        if (simpleResp.resultCode != 0) {
            holder.setFollowState(true);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        holder.setFollowState(true);
    }

    @Override
    public void success(Object o, Response response) {
        onSimpleResult((SimpleResp) o, response);
    }
}
