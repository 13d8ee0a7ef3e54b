/*
 * Declares the publish endpoints: listing, creating, reading and deleting posts, asking experts
 * and recording their views, and price inquiry and bidding. It also covers the inquiry message
 * threads between the poster and other users. Every method is an asynchronous Retrofit 1 form POST
 * whose parsed response reaches the trailing Callback. The inquiry methods come in pairs for
 * non-posters and posters, and the poster variants add a userId field to select which user's
 * thread is read or answered.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.PublishResp;
import com.obrirel.cangqu.protocol.mode.CqInquiryGeneralResp;
import com.obrirel.cangqu.protocol.mode.ExpertListResp;
import com.obrirel.cangqu.protocol.mode.GetInquiryDetailsResp;
import com.obrirel.cangqu.protocol.mode.NewPublishResp;
import com.obrirel.cangqu.protocol.mode.PublishDetailResp;
import com.obrirel.cangqu.protocol.mode.SendInquiryResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface PublishService {
    // 获取发布列表
	@FormUrlEncoded
	@POST("/restful/app/cqe/publish/getPublishList")
	void getPublish(@Field("type") int type,
			        @Field("minId") String minId, 
			        @Field("labelId") String labelId,
			        @Field("sortType") int sortType,
			        @Field("toUserId") String toUserId,
			        Callback<PublishResp> callback);

    //发布
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/sendNewPublishV200")
    void createNewPublish(@Field("type") String type,
                          @Field("description") String description,
                          @Field("labelIdListStr")String labelIdListStr,
                          @Field("pubImageUrlListStr")String pubImageUrlListStr,
                          @Field("labelNameListStr")String labelNameListStr,
                          @Field("location")String location,
                          @Field("shouldShare")Integer shouldShare,
                          Callback<NewPublishResp> callback);


    //获取发布
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getPublishListV200")
    void getPublish(@Field("type") String type,
                    @Field("minId") String minId,
                    @Field("toUserId") String toUserId,
                    @Field("searchStr") String searchStr,
                    Callback<PublishResp> callback);

    //获取发布细节
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getPublishDetailV200")
    void getPublishDetail(@Field("type") String type,
                          @Field("publishId") int publishId,
                          Callback<PublishDetailResp> callback);


    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/delPublish")
    void delPublish(@Field("publishId") int publishId, Callback<CommonResp> callback);

    /**
     * expertIdsStr carries every chosen expert in one field value.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/request4ExpertAdvice")
    void request4ExpertAdvice(@Field("publishId") int publishId,
                              @Field("expertIdsStr") String expertIdsStr,
                              Callback<CommonResp> callback);


    /**
     * Uses the same path as getExpertList but sends only publishId and thingsId.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getExpertList")
    void getInitExpertList(@Field("publishId") int publishId,
                      @Field("thingsId") int thingsId,
                      Callback<ExpertListResp> callback);


    /**
     * viewCount and count are primitives, so both are always present in the form.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getExpertList")
    void getExpertList(@Field("publishId") int publishId,
            @Field("thingsId") int thingsId,
            @Field("viewCount") int viewCount,
            @Field("count") int count,
            Callback<ExpertListResp> callback);

    /**
     * viewPoint is sent as its decimal text next to publishId.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/makeView")
    void makeView(@Field("publishId") int publishId,
                  @Field("viewPoint") int viewPoint,
                  Callback<CommonResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/inquiryPrice")
    void inquiryPrice(@Field("publishId") int publishId,Callback<CommonResp> callback);

    /**
     * price is a double sent in its string form; for example, 12.5 becomes "price=12.5".
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/bidPrice")
    void bidPrice(@Field("publishId") int publishId,@Field("price") double price,Callback<CommonResp> callback);

    /**
     * 查看精品
     * @param publishId 精品Id
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/checkPublish")
    void lookGoodPublish(@Field("publishId") int publishId, @Field("checkFlag") int checkFlag,Callback<CommonResp> callback);

    //询价，未发单用户-获取
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getInquiryMessageList")
    void getInquiryList(@Field("latestDatetime")String latestDatetime, Callback<CqInquiryGeneralResp> callback);
    //询价，未发单用户-询价
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getInquiryDetail")
    void UnPublisherGetInquiryDetails(@Field("publishId")int publishId,@Field("minId")String minId,Callback<GetInquiryDetailsResp> callback);
    //询价，未发单用户-回复
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/sendInquiryMessage")
    void UnPublisherSendInquiryMsg(@Field("publishId")int publishId,@Field("message")String message,Callback<SendInquiryResp> callback);

    //询价，发单用户-获取
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getInquiryList")
    void publisherGetInquiryList(@Field("publishId") int publishId,@Field("latestDatetime") String latestDatetime,Callback<CqInquiryGeneralResp> callback);
    //询价，发单用户-回复
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/sendInquiryMessageByPublishUser")
    void publisherSendInquiryResp(@Field("publishId") int publishId,@Field("message") String message,@Field("userId")int userId,Callback<SendInquiryResp> callback);
    //询价，发单用户-询价
    @FormUrlEncoded
    @POST("/restful/app/cqe/publish/getInquiryDetailByPublishUser")
    void publisherGetInquiryDetails(@Field("publishId") int publishId,@Field("userId") int userId,@Field("minId") String minId,Callback<GetInquiryDetailsResp> callback);


}
