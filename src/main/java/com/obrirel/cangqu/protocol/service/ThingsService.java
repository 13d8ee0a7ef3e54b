/*
 * Declares Retrofit 1 calls for labels: fetching label info, saving the user's chosen interest
 * labels as one String of ids, and paging a label's topics by thingId and minId. Each call is
 * asynchronous and reports through its Callback.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.PubInfoInLabelResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.mode.vo.ThingsResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * getThingsInfo is not form-encoded and posts no fields.
 */
public interface ThingsService {

    // 获取标签信息
    @POST("/restful/app/cqe/things/getThingsInfo")
    public void getThingsInfo(Callback<ThingsResp> callback);

    // 更新用户选择的兴趣标签
    @FormUrlEncoded
    @POST("/restful/app/cqe/things/updateInterestThings")
    public void updateInterestThings(@Field("interestThingIds") String interestThingIds, Callback<CommonResp> callback);

    /**
     * 根据标签Id 获取跟该标签相关的话题
     *
     * @param thingId  标签id
     * @param minId    上一次拉取话题的最小id
     * @param callback 回调
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/things/getPublishListByThingId")
    void getPublishByThingId(@Field("thingId") String thingId, @Field("minId") String minId, Callback<PubInfoInLabelResp> callback);
}
