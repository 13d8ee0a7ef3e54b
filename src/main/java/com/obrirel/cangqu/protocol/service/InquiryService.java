/*
 * Retrofit declarations for the inquiry message endpoints. Each method sends a form-encoded POST
 * to its path with the annotated fields. Because it returns void and takes a trailing Callback, it
 * runs asynchronously and delivers the parsed response to that callback. The calls come in pairs:
 * one for a non-publisher acting on a publish id, and a publisher form that also names the userId
 * being answered.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.CqInquiryGeneralResp;
import com.obrirel.cangqu.protocol.mode.GetInquiryDetailsResp;
import com.obrirel.cangqu.protocol.mode.SendInquiryResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface InquiryService {
    /**
     * The messageID parameter is sent under the form field name message.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/sendInquiryMessage")
    public abstract void UnPublisherSendInquiryMsg(@Field("publishId") int publishId, @Field("message") String messageID, Callback<SendInquiryResp> cb);
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/sendInquiryMessageByPublishUser")
    public abstract void publisherSendInquiryResp(@Field("publishId") int publishId, @Field("message") String message, @Field("userId") int userId, Callback<SendInquiryResp> cb);
    /**
     * Unlike the publisher list call below, this one sends no publishId, only the latestDatetime
     * string.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getInquiryMessageList")
    public abstract void getInquiryList(@Field("latestDatetime") String latestDatetime, Callback<CqInquiryGeneralResp> cb);
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getInquiryList")
    public abstract void publisherGetInquiryList(@Field("publishId") int  publishId, @Field("latestDatetime") String latestDatetime, Callback<CqInquiryGeneralResp> cb);
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getInquiryDetail")
    public abstract void UnPublisherGetInquiryDetails(@Field("publishId") int  publishId, @Field("minId") String minId, Callback<GetInquiryDetailsResp> cb);
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getInquiryDetailByPublishUser")
    public abstract void publisherGetInquiryDetails(@Field("publishId") int  publishId, @Field("userId") int userId, @Field("minId") String minId, Callback<GetInquiryDetailsResp> cb);

}
