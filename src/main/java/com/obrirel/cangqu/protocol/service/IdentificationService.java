package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.IdentifyDetailCommentResp;
import com.obrirel.cangqu.protocol.mode.IdentifyDetailResp;
import com.obrirel.cangqu.protocol.mode.IdentifyResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 鉴定模块网络层独立服务接口
 */
public interface IdentificationService {

    // 鉴定评论
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/submitEvaluation")
    public void sendIdentifyComment(@Field("identificationId") String identificationId,
            @Field("minPrice") String minPrice,
            @Field("maxPrice") String maxPrice,
            @Field("commentContent") String commentContent,
            Callback<CommonResp> callback);

    // 提交鉴定信息
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/submitIdentification")
    public void publishIdentify(@Field("description") String description,
            @Field("shellCount") String shellCount,
            @Field("imageUrls") String imageUrls,
            @Field("imageRatios") String imageRatios,
            @Field("talentGuyIds") String talentGuyIds, Callback<CommonResp> callback);

    // 获取鉴定列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/getIdentificationList")
    public void getIdentifyList(@Field("minId") String minId, Callback<IdentifyResp> callback);

    // 获取用户鉴定列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/getUserIdentificationList")
    public void getMyIdentifyList(@Field("userId") String userId, @Field("minId") String minId,
            Callback<IdentifyResp> callback);

    // 对鉴定say值
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/vote")
    public void vote(@Field("identificationId") String identificationId,
            @Field("checkFlag") int checkFlag, Callback<CommonResp> callback);

    // 撤销评论
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/deleteEvaluation")
    public void deleteIdentifyComment(@Field("evaluationId") String evaluationId,
            Callback<CommonResp> callback);

    // 对鉴定评论say值
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/supportEvaluation")
    public void supportIdentifyComment(@Field("evaluationId") String evaluationId,
            @Field("checkFlag") int checkFlag, Callback<CommonResp> callback);

    // 获取鉴定评论列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/getEvaluationList")
    public void getIdentifyCommentList(@Field("identificationId") String identificationId,
            @Field("minId") String minId,
            Callback<IdentifyDetailCommentResp> callback);

    // 获取鉴定详情
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/getIdentificationDetail")
    public void getIdentifyDetail(@Field("identificationId") String identificationId,
            Callback<IdentifyDetailResp> callback);

    // 采纳鉴定评论
    @FormUrlEncoded
    @POST("/restful/app/cqe/identification/adoptEvaluation")
    public void acceptComment(@Field("evaluationId") String evaluationId,
            Callback<CommonResp> callback);

}
