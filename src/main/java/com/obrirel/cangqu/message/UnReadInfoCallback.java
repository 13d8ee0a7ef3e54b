package com.obrirel.cangqu.message;

import com.obrirel.cangqu.protocol.mode.UnReadInfoResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Hands the server's unread counts to the message tab; a failed or refused request keeps what the
 * tab shows.
 */
class UnReadInfoCallback implements Callback<UnReadInfoResp> {
    final MessageFragment fragment;

    UnReadInfoCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(UnReadInfoResp resp, Response response) {
        if (resp.resultCode == 0 && fragment.getActivity() != null) {
            fragment.onUnReadInfo(resp);
        }
    }

    @Override
    public void failure(RetrofitError error) {
    }
}
