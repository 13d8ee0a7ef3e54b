package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface StatisticService {
    /**
     * 统计广告位被点击数
     *
     * @param objectIdk  被点击对象的Id
     * @param clickType  点击类型
     * @param callback   回调
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/statistic/clickStatistic")
    public void shareBannerClickStatistic(@Field("objectId") int objectIdk, @Field("clickType") int clickType, Callback<CommonResp> callback);

    /**
     * 统计广告位被分享数
     *
     * @param targetType 分享目标平台
     * @param shareType  分享类型
     * @param objectId   被分享对象的Id
     * @param callback   回调
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/statistic/shareStatistic")
    public void shareBannerStatistic(@Field("targetType") int targetType,
                                     @Field("shareType") int shareType,
                                     @Field("objectId") int objectId,
                                     Callback<CommonResp> callback);

}
