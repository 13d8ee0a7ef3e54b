/*
 * Retrofit callback for an unfollow request: a result code of 0 switches the holder's button to
 * not followed, while a nonzero code or a failure restores the followed look.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.protocol.mode.SimpleResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The callback to handle the cancel follow action.
 */
class FollowCancelCallback implements Callback {

    final FollowUserHolder   holder;

    FollowCancelCallback(FollowUserHolder holder) {
        this.holder = holder;
    }

    public void handleCancelResult(SimpleResp resp, Response response) {
        if (resp.resultCode != 0) {
            // error

            this.holder.updateFollowButton(true);

        } else {
            // success

            this.holder.updateFollowButton(false);
        }
    }

    @Override
    public void failure(RetrofitError e) {
        this.holder.updateFollowButton(true);
    }

    @Override
    public void success(Object resp, Response response) {
        // The body is cast to SimpleResp, so any other type would throw ClassCastException.
        handleCancelResult((SimpleResp) resp, response);
    }
}
