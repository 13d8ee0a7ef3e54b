/*
 * Retrofit callback for a follow request that sets the holder's button to followed only when the
 * result code is 0; a nonzero code or a network failure leaves it showing not followed.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.protocol.mode.FollowResultResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The callback to handle the follow action.
 */
class FollowCallback implements Callback {

    final FollowUserHolder   holder;

    FollowCallback(FollowUserHolder holder) {
        this.holder = holder;
    }

    public void handleFollowResult(FollowResultResp resp, Response response) {
        if (resp.resultCode != 0) {
            // error

            this.holder.updateFollowButton(false);

        } else {
            // success

            this.holder.updateFollowButton(true);
        }
    }

    @Override
    public void failure(RetrofitError e) {
        this.holder.updateFollowButton(false);
    }

    @Override
    public void success(Object resp, Response response) {
        // The cast assumes the response body is a FollowResultResp.
        handleFollowResult((FollowResultResp) resp, response);
    }
}
