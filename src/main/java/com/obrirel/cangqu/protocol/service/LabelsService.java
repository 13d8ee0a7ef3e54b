/*
 * Declares the label endpoints as a Retrofit 1 interface. A RestAdapter turns each method into an
 * asynchronous POST to the given path, relative to the adapter's endpoint. Any @Field arguments
 * are form-encoded, and the parsed response object is delivered to the trailing Callback. Paging
 * is driven by the caller, which passes a cursor such as minId, recommendDatetime or
 * latestUpdateTime and reads the next page from the response.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.ActivityLabelResp;
import com.obrirel.cangqu.protocol.mode.AwardActivityResp;
import com.obrirel.cangqu.protocol.mode.BestCollectionLabelsResp;
import com.obrirel.cangqu.protocol.mode.LatestLabelInfoResp;
import com.obrirel.cangqu.protocol.mode.PubInfoInLabelResp;
import com.obrirel.cangqu.protocol.mode.RecommendLabelResp;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.protocol.mode.SubscribedCollectionLabelsResp;
import com.obrirel.cangqu.protocol.mode.SubscribedLabelsNewResp;
import com.obrirel.cangqu.protocol.mode.TrendLabelInfoResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.UserStatusPublishResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface LabelsService {
	@POST("/restful/app/cqe/label/getGuessYouLikeLabels")
	void getGuessYouLikeLabels(Callback<SubscribedCollectionLabelsResp> callback);
	
	/**
	 * count is a boxed Integer, and Retrofit 1 skips null field values, so passing null sends the
	 * request with no count field.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/label/getLastUsedLabels")
	void getRecentLabel(@Field("count") Integer count, Callback<SubscribedCollectionLabelsResp> callback);

	/**
	 * Same shape as getRecentLabel; a null count is likewise left out of the form body.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/label/getOfficialLabels")
	void getOfficialLabel(@Field("count") Integer count, Callback<SubscribedCollectionLabelsResp> callback);
	
	@POST("/restful/app/cqe/label/getBestCollectionLabels")
	void getBestCollectionLabels(Callback<BestCollectionLabelsResp> callback);

    /**
     * minId is a primitive, so it is always sent; for example, 0 goes out as "minId=0".
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/label/getNewestLabelAndPublish")
    void getNewestLabelAndPublish(@Field("minId")int  minId,Callback<LatestLabelInfoResp> callback);

    @POST("/restful/app/cqe/label/getNewestLabelAndPublish")
    void  getNewestLabelAndPublishFirst(Callback<LatestLabelInfoResp> callback);

    //获取订阅标签
    @FormUrlEncoded
    @POST("/restful/app/cqe/label/getSubscribedLabels")
    void getSubscribedLabels(@Field("minId")String minId,@Field("pageSize")String pageSize,Callback<SubscribedCollectionLabelsResp> callback);

    /**
     * labelId is always sent, while a null minId is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/label/getPubInfoInLabel")
    void getPubInfoInLabel(@Field("labelId")int labelId,@Field("minId")String minId,Callback<PubInfoInLabelResp> callback);

    /**
     * Same fields as getPubInfoInLabel on a different path, parsed into the same
     * PubInfoInLabelResp.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/label/getHotPublishInLabel")
    void getHotPublishInLabel(@Field("labelId")int labelId,@Field("minId")String minId,Callback<PubInfoInLabelResp> callback);

    /**
     * labelIds is one string field, so the caller joins the ids into a single value before the
     * call.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/label/subscribeLabelBatch")
    void subscribeAllLabels(@Field("labelIds")String labelIds,Callback<CommonResp> callback);

    @POST("/restful/app/cqe/label/getTendencyLabel")
    void getTendencyLabel(Callback<TrendLabelInfoResp> callback);


    /**
     * recommendDatetime is the only field; if it is null the form goes out with no field values.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/label/getRecommendLabels")
    void getRecommendLabels(@Field("recommendDatetime")String recommendDatetime,Callback<SubscribedLabelsNewResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/label/subscribeLabel")
    //订阅标签
    void subscribeLabel(@Field("labelId") Integer labelId, Callback<SimpleResp> callback);

    @POST("/restful/app/cqe/label/getRegisterSuccRecommendLabels")
    void getLabelAfterReg(Callback<RecommendLabelResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/label/createLabel")
    void createLabel(@Field("labelName")String labelName,@Field("labelDesc")String labelDesc,@Field("thingIds")String thingIds,Callback<SimpleResp> callback);

   /**
    * The answer is parsed as User rather than a dedicated status type.
    */
   @FormUrlEncoded
   @POST("/restful/app/cqe/label/isSubscribed")
   void isSubscribed(@Field("labelId") int labelId, Callback<User>callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/label/getLatestPublishInfo")
    void getLatestPublishInfo(@Field("minId") String minId,Callback<UserStatusPublishResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/label/getBestPublishInfoV160")
    void getBestPublishInfo(@Field("minId") String minId,Callback<UserStatusPublishResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/label/getActivityInfo")
    void getActivityLabel(@Field("labelId") int labelId, Callback<ActivityLabelResp> callback);


    /**
     * A null labelId omits the field instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/label/delSubscribedLabel")
    //删除订阅标签
    void delSubscribedLabel(@Field("labelId") Integer labelId, Callback<SimpleResp> callback);

    /**
     * Sits under the ad path rather than the label path, and pages by a latestUpdateTime string.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/ad/getLabelActivities")
    void getAwardActivity(@Field("latestUpdateTime") String latestUpdateTime, Callback<AwardActivityResp> callback);

}
