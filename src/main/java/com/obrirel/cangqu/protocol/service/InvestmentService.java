/*
 * Declares four Retrofit 1 form POST calls for investment projects. The user's investment records
 * and the project list are both paged by minId. One project's detail is fetched by projectId, and
 * an invest call posts projectId and amount. The amount travels as a String, so the caller must
 * format it. The invest reply is parsed as an HtmlResp rather than the common response type.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.HtmlResp;
import com.obrirel.cangqu.protocol.mode.InvestmentRecordResp;
import com.obrirel.cangqu.protocol.mode.TreasureDetailResp;
import com.obrirel.cangqu.protocol.mode.TreasureProjectResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface InvestmentService {

    // 投资记录
    @FormUrlEncoded
    @POST("/restful/app/cqe/investment/getInvestmentRecord")
    public void getInvestmentRecord(@Field("minId") String minId,
            Callback<InvestmentRecordResp> callback);

    // 获取正在投资的亲宝idea
    @FormUrlEncoded
    @POST("/restful/app/cqe/investment/getProjectDetail")
    public void getProjectDetail(@Field("projectId") String projectId,
            Callback<TreasureDetailResp> callback);

    // 获取亲宝列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/investment/getProjectList")
    public void getProjectList(@Field("minId") String minId,
            Callback<TreasureProjectResp> callback);

    // 投资接口
    @FormUrlEncoded
    @POST("/restful/app/cqe/investment/invest")
    public void investment(@Field("projectId") String projectId,
            @Field("amount") String amount,
            Callback<HtmlResp> callback);

}
