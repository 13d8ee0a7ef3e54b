/*
 * Reacts to the reply to an unfollow request; by then the row has already been shown as not
 * followed. A non-zero result code or a network failure puts the row back to followed. A result
 * code of 0 leaves it as it is.
 */
package com.obrirel.cangqu.discovery.adapter;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UnfollowCallback implements Callback {
    final SavantItemHolder holder;

    UnfollowCallback(SavantItemHolder holder) {
        this.holder = holder;
    }

    public void handleUnfollowResult(SimpleResp response, Response rawResponse) {
        if (response.resultCode == 0) {
            // success
        } else {
            holder.updateFollowState(true);
        }
    }


    @Override
    public void failure(RetrofitError retrofitError) {
        // restore UI state
        holder.updateFollowState(true);
    }

    @Override
    public void success(Object data,
                        Response rawResponse) {
        handleUnfollowResult((SimpleResp) data, rawResponse);
    }
}
