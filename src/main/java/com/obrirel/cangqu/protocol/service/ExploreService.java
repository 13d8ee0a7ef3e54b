/*
 * Declares one Retrofit 1 POST, with no body fields, that fetches explore data asynchronously into
 * an ExploreResp callback.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.ExploreResp;

import retrofit.Callback;
import retrofit.http.POST;

public interface ExploreService {

    // 获取发现数据
    @POST("/restful/app/cqe/explore/getExploreData")
    public void getDiscoveryData(Callback<ExploreResp> callback);

}
