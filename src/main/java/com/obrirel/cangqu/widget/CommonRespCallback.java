/*
 * Retrofit callback held for a PopDialog owner: success casts the body to CommonResp and hands it
 * to handleResult, which, like failure, does nothing in this class.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommonRespCallback implements Callback {
    final PopDialog owner;

    CommonRespCallback(PopDialog owner) {
        this.owner = owner;
    }

    public void handleResult(CommonResp result, Response response) {
    }

    @Override
    public void failure(RetrofitError error) {
    }

    @Override
    public void success(Object o, Response response) {
        handleResult((CommonResp) o, response);
    }
}
