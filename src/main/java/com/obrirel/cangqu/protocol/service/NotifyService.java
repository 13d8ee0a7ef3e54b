/*
 * Declares four notification feeds as asynchronous Retrofit 1 form POSTs. Each takes only a minId
 * cursor and is parsed into the same GetNotificationsResp, so one response handler serves all of
 * them.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.GetNotificationsResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface NotifyService {
    /**
     * A null minId is left out of the form body rather than sent as an empty value; the same holds
     * for the other three methods.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/notify/getQANotifications")
    void getQuestionAndAnswer(@Field("minId") String minId,Callback<GetNotificationsResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/notify/getIdentificationNotifications")
    void getUnReadQAppraise(@Field("minId") String minId,Callback<GetNotificationsResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/notify/getNotificationsV150")
    void getUnReadNotification(@Field("minId") String minId,Callback<GetNotificationsResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/notify/getCommentNotificationsV150")
    void getComments(@Field("minId") String minId, Callback<GetNotificationsResp> callback);
}
