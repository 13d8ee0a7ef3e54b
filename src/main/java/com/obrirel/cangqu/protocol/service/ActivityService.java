package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.PopResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * @ClassName: ActivityService
 * @Description: 后台提供接口,与活动相关,目前有弹框显示已经读内容操作
 */
public interface ActivityService {

    // 获取本次活动的详情
    @POST("/restful/app/cqe/ad/popUp")
    public void getActivityInfo(Callback<PopResp> callback);

    // 设置本次活动已经读
    @FormUrlEncoded
    @POST("/restful/app/cqe/ad/markPopUpAsRead")
    public void setActivityHasRead(@Field("popUpId") String popUpId,
                                   Callback<CommonResp> callback);
}
