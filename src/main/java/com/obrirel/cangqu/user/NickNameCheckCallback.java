/*
 * Receives the server's nickname and, if the response is non-null and valid, hands it to
 * NickNameUpdateRunnable on the UI thread. Failures are ignored and leave the nickname field as it
 * is.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetNickNameResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** shows the nickname returned by the server */

class NickNameCheckCallback implements Callback<GetNickNameResp>{

    final RegisterSupplementActivity activity;

    NickNameCheckCallback(RegisterSupplementActivity activity){
        this.activity=activity;
    }

    @Override
    public void success(GetNickNameResp getNickNameResp, Response response) {
        handleNickNameResult(getNickNameResp, response);
    }

    @Override
    public void failure(RetrofitError error) {

    }


    public void handleNickNameResult(GetNickNameResp result, Response response) {
        if (result != null && result.isValidData()) {
            // runOnUiThread runs the update on the main thread, which Android requires for
            // touching views.
            activity.runOnUiThread(new NickNameUpdateRunnable(this, result));
        }
    }
}
