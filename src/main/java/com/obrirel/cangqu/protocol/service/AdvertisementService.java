package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.AdvertisementResp;
import com.obrirel.cangqu.protocol.mode.CqBannerAdResp;

import retrofit.Callback;
import retrofit.http.POST;

/**
 * 广告位服务.
 */
public interface AdvertisementService {
	/**
	 * 获取启动页广告
	 * @param callback
	 */
	@POST("/restful/app/cqp/ad/startup")
	public void getSplashAdvertisement(Callback<AdvertisementResp> callback);

    /**
     * 轮播广告
     * @param callback
     */
    @POST("/restful/app/cqe/ad/banner")
    void getBannerInfo(Callback<CqBannerAdResp>  callback);

}
