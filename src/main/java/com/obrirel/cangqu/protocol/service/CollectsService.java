/*
 * Declares the Retrofit 1 form POST calls for a user's collection: listing it page by page from
 * minId, adding a publish, and removing one. Each void method sends its fields form-encoded and
 * reports back asynchronously through its Callback. delCollectPublish and deleteCollection post to
 * the same path. Only deleteCollection's boxed Integer publishId can be passed null.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.UserCollectionResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface CollectsService {

    // 获取用户收藏列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/collects/getCollectList")
    public void getCollectList(@Field("minId") String minId, Callback<UserCollectionResp> callback);

    // 收藏
    @FormUrlEncoded
    @POST("/restful/app/cqe/collects/collectPublish")
    public void collectPublish(@Field("publishId") int publishId, Callback<CommonResp> callback);

    // 取消收藏
    @FormUrlEncoded
    @POST("/restful/app/cqe/collects/delCollectPublish")
    public void delCollectPublish(@Field("publishId") int publishId, Callback<CommonResp> callback);

    // 取消收藏
    @FormUrlEncoded
    @POST("/restful/app/cqe/collects/delCollectPublish")
    public void deleteCollection(@Field("publishId") Integer publishId,
                                 Callback<CommonResp> callback);

}
