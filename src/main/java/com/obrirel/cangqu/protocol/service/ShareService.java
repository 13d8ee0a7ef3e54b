/*
 * Declares Retrofit 1 form posts that share a topic, label or answer by id and get back a
 * ShareResp, plus updateShareScore, which reports a share type and gets back a CommonResp. Every
 * call is asynchronous and reports through its Callback.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.ShareResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * answerId is a boxed Integer, unlike the int ids the other share calls take.
 */
public interface ShareService {

    //分享话题
    @FormUrlEncoded
    @POST("/restful/app/cqe/share/sharePublish")
    public void sharePublish(@Field("publishId") int publishId, Callback<ShareResp> callback);

    //分享标签
    @FormUrlEncoded
    @POST("/restful/app/cqe/share/shareLabel")
    public void shareLabel(@Field("labelId") int labelId, Callback<ShareResp> callback);

    //分享答案
    @FormUrlEncoded
    @POST("/restful/app/cqe/share/shareAnswer")
    public void shareAnswer(@Field("answerId") Integer answerId, Callback<ShareResp> callback);

    //更新分享加分
    @FormUrlEncoded
    @POST("/restful/app/cqe/share/updateShareScore")
    public void updateShareScore(@Field("shareType") int shareType, Callback<CommonResp> callback);

}
