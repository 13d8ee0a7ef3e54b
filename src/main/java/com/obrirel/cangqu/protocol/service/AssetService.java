/*
 * Declares two Retrofit 1 POST calls for a user's assets: the asset summary, and transaction
 * records paged by a minId form field. Each void method runs asynchronously and reports through
 * its Callback.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.AssetCenterResp;
import com.obrirel.cangqu.protocol.mode.DealRecordResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface AssetService {

    // 首页资产中心
    @POST("/restful/app/cqe/asset/getUserAsset")
    public void getAssetCenter(Callback<AssetCenterResp> callback);

    // 获取交易记录
    @FormUrlEncoded
    @POST("/restful/app/cqe/asset/getUserTransactionList")
    public void getDealRecordList(@Field("minId") String minId, Callback<DealRecordResp> callback);

}
