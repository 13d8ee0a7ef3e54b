/*
 * Handles the server's reply to a follow request; by then FollowClickListener has already shown
 * the row as followed. A non-zero result code or a network failure sets the holder back to not
 * followed. A result code of 0 keeps the eager state.
 */
package com.obrirel.cangqu.discovery.adapter;

import com.obrirel.cangqu.protocol.mode.FollowResultResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FollowCallback implements Callback {
    final SavantItemHolder holder;

    FollowCallback(SavantItemHolder holder) {
        this.holder = holder;
    }

    public void handleFollowResult(FollowResultResp response, Response rawResponse) {
        if (response.resultCode == 0) {
        } else {
            holder.updateFollowState(false);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        holder.updateFollowState(false);
    }

    @Override
    public void success(Object data, Response rawResponse) {
        handleFollowResult((FollowResultResp) data, rawResponse);
    }
}
