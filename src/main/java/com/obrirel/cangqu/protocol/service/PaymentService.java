/*
 * Requests payment pages for recharge, withdraw, registration, bank card binding and mobile reset,
 * each answered asynchronously as an HtmlResp. Only getRegisterHtml sends form fields; the others
 * post to their path with no fields.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.HtmlResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public abstract interface PaymentService
{

    @POST("/restful/app/cqe/payment/recharge")
    void getRechargeInfo(Callback<HtmlResp> callback);

    @POST("/restful/app/cqe/payment/withdraw")
    void getToReallyInfo(Callback<HtmlResp> callback);

    /**
     * The four identity fields are sent as given; a null argument is dropped from the form body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/payment/register")
    void getRegisterHtml(@Field("realName") String realName, @Field("idCardType") String idCardType, @Field("idCardNo") String idCardNo, @Field("mobile") String mobile, Callback<HtmlResp> callback);

    @POST("/restful/app/cqe/payment/bindBankCard")
    void getBingBankCardHtml(Callback<HtmlResp> callback);

    @POST("/restful/app/cqe/payment/resetMobile")
    void modifyPhoneNumber(Callback<HtmlResp> callback);


}
