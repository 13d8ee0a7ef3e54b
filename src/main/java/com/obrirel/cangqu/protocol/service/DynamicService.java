/*
 * Declares three Retrofit 1 form POST calls for activity feeds. The current user's own feed is
 * paged by a latestUpdateTime string. A follow-user list for a given userId and one user's feed
 * are both paged by minId. getDynamicFollowUser takes userId as an int, while
 * getViewGoodDetailListByUser takes it as a String, and both send it as form text.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.DynamicUserResp;
import com.obrirel.cangqu.protocol.mode.GetDynamicResp;
import com.obrirel.cangqu.protocol.mode.GetViewGoodDetailResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface DynamicService {

    // 我的动态列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/dynamic/getDynamicInfoList")
    public void getDynamicInfoList(@Field("latestUpdateTime") String latestUpdateTime, Callback<GetDynamicResp> callback);

    // 动态关注用户列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/dynamic/getFollowDetail")
    public void getDynamicFollowUser(@Field("userId") int userId,
            @Field("minId") String minId,
            Callback<DynamicUserResp> callback);

    // 获取某个用户的动态列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/dynamic/getViewGoodDetail")
    public void getViewGoodDetailListByUser(@Field("userId") String userId,
            @Field("minId") String minId,
            Callback<GetViewGoodDetailResp> callback);

}
