/*
 * Records the result of thanking an answer on the detail screen. Only result code 0 calls
 * setThanked(true) and stores 1 in the answer's thanked flag. A null body, any other code or a
 * network failure calls setThanked(false).
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ThankCallback implements Callback<CommonResp> {
    final AnswerEntityDetailActivity activity;

    ThankCallback(AnswerEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(CommonResp result, Response response) {
        if (result != null) {
            if (result.resultCode == 0) {
                activity.setThanked(true);
                activity.answer.setIsThanked(1);
            } else {
                activity.setThanked(false);
            }
        } else {
            activity.setThanked(false);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.setThanked(false);
    }
}
