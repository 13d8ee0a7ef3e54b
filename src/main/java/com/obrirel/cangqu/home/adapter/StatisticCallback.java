/*
 * Callback for the banner click statistics request, in which success and failure both do nothing.
 */
package com.obrirel.cangqu.home.adapter;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class StatisticCallback implements Callback<CommonResp> {
    final BannerViewHolder holder;

    StatisticCallback(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        // Success is forwarded to an empty handler, so the server's reply is discarded.
        onStatisticResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {

    }

    public void onStatisticResult(CommonResp commonResp, Response response) {

    }
}
