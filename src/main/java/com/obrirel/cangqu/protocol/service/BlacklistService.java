package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.BlackListResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * @ClassName: BlacklistService
 * @Description: 黑名单模块独立网络请求服务接口,定义当前模块向后台提供接口.
 */
public interface BlacklistService {

    // 加入黑名单
    @FormUrlEncoded
    @POST("/restful/app/cqe/blacklist/addBlacklist")
    public void moveToBlackList(@Field("toUserId") String toUserId, Callback<CommonResp> callback);

    // 获取黑名单列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/blacklist/getTheBlacklist")
    public void getBlackList(@Field("minId") String minId, Callback<BlackListResp> callback);

    // 移出黑名单
    @FormUrlEncoded
    @POST("/restful/app/cqe/blacklist/delBlacklist")
    public void removeFromBlackList(@Field("toUserId") String toUserId, Callback<CommonResp> callback);

}
