/*
 * Declares the Retrofit 1 form POST calls for following: follow and unfollow a user, list the fans
 * or followed users of toUserId paged by minId, follow several users in one call, and page through
 * publish info from followed users. followUser and delFollowUser each come as String and Integer
 * overloads that post the same toUserId field to the same path. Each overload parses the reply
 * into a different response type. Passing a bare null as toUserId does not compile because both
 * overloads match, and the callback's type argument also steers which one is chosen.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.FollowResultResp;
import com.obrirel.cangqu.protocol.mode.GetFansListResp;
import com.obrirel.cangqu.protocol.mode.LabelPublishInfoResp;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * @Description: 关注/撤销关注模块解耦Service
 */
public interface FollowService {

    // 关注
    @FormUrlEncoded
    @POST("/restful/app/cqe/follow/followUser")
    public void followUser(@Field("toUserId") String toUserId, Callback<CommonResp> callback);

    // 关注
    @FormUrlEncoded
    @POST("/restful/app/cqe/follow/followUser")
    public void followUser(@Field("toUserId") Integer toUserId,
                           Callback<FollowResultResp> callback);

    // 撤销关注
    @FormUrlEncoded
    @POST("/restful/app/cqe/follow/delFollowUser")
    public void delFollowUser(@Field("toUserId") String toUserId, Callback<CommonResp> callback);

    // 撤销关注
    @FormUrlEncoded
    @POST("/restful/app/cqe/follow/delFollowUser")
    public void delFollowUser(@Field("toUserId") Integer toUserId,
                              Callback<SimpleResp> callback);

    // 获取粉丝/获取关注列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/follow/getFansList")
    public void getFansList(@Field("toUserId") String toUserId, @Field("minId") String minId, Callback<GetFansListResp> callback);

    /**
     * Takes the same toUserId and minId fields as getFansList and parses into the same
     * GetFansListResp; only the endpoint path differs.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/follow/getFollowList")
    public void getFollowList(@Field("toUserId") String toUserId, @Field("minId") String minId, Callback<GetFansListResp> callback);

    // 批量通信录关注
    @FormUrlEncoded
    @POST("/restful/app/cqe/follow/followUserBatch")
    public void followUserBatch(@Field("userIds") String userIds, Callback<CommonResp> callback);

    // 获取关注的用户的珍藏发布详情信息
    @FormUrlEncoded
    @POST("/restful/app/cqe/follow/getFollowsPublishInfo")
    public void getFollowsPublishInfo(@Field("minId") String minId, Callback<LabelPublishInfoResp> callback);

}
