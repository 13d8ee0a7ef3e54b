/*
 * Declares the question and answer endpoints: asking and listing questions, answering, supporting,
 * commenting, collecting, thanking and deleting answers, and two ranking lists. Each method is an
 * asynchronous Retrofit 1 POST that hands its parsed response to the trailing Callback. Methods
 * with @Field arguments are form-encoded, while the two ranking methods send no fields. Lists page
 * by a caller-chosen cursor string, which is latestDatetime, createDatetime or minId depending on
 * the endpoint.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.GetAnswerCommentResp;
import com.obrirel.cangqu.protocol.mode.GetAnswerDetailResp;
import com.obrirel.cangqu.protocol.mode.GetAnswerListResp;
import com.obrirel.cangqu.protocol.mode.GetAnswerSupportedUserResp;
import com.obrirel.cangqu.protocol.mode.GetQuestionDetailResp;
import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.RankingResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface QuestionService {
	
	/**
	 * typeId is a primitive and is always sent; a null imageUrl or ratioStr is left out of the
	 * form.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/question/submit")
	void addQuestion(@Field("title")String title,
                     @Field("description")String description,
                     @Field("imageUrl")String imageUrl,
                     @Field("ratioStr")String ratioStr,
                     @Field("typeId")int typeId,
                     Callback<CommonResp> callback);
	
	/**
	 * typeId is a string here although addQuestion takes an int; a null typeId or latestDatetime
	 * is omitted.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/question/getQuestionList")
    void getQuestionList(@Field("latestDatetime")String latestDatetime,
            @Field("typeId")String typeId,
            Callback<GetQuestionListResp> callback);

    /**
     * Boxed Integer, so a null questionId sends the form without that field.
     */
    @FormUrlEncoded
	@POST("/restful/app/cqe/question/getQuestionDetail")
    void getQuestionDetail(@Field("questionId")Integer questionId,
            Callback<GetQuestionDetailResp> callback);
	
	/**
	 * Pages answers by createDatetime rather than minId.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/question/getAnswerList")
    void getAnswerList(@Field("questionId")Integer questionId,
            @Field("createDatetime")String createDatetime,
            Callback<GetAnswerListResp> callback);

    @FormUrlEncoded
	@POST("/restful/app/cqe/question/getAnswerDetail")
    void getAnswerDetail(@Field("answerId")Integer answerId,
            Callback<GetAnswerDetailResp> callback);
	
	@FormUrlEncoded
	@POST("/restful/app/cqe/question/answerQuestion")
    void replyQuestion(@Field("questionId")int questionId,
            @Field("content")String content,
            @Field("imageUrl")String imageUrl,
            Callback<CommonResp> callback);

    /**
     * support is a boolean sent as the text "true" or "false" on the decideAnswer path.
     */
    @FormUrlEncoded
	@POST("/restful/app/cqe/question/decideAnswer")
    void supportAnswer(@Field("answerId") Integer answerId,
            @Field("support") boolean support,
            Callback<CommonResp> callback);
	
	@FormUrlEncoded
	@POST("/restful/app/cqe/question/getAnswerCommentList")
    void getAnswerCommentList(@Field("answerId")Integer answerId,
            @Field("minId")String minId,
            Callback<GetAnswerCommentResp> callback);
	
	/**
	 * A null toUserId is left out of the form, so only the answer id and content are sent.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/question/commentAnswer")
    void commentAnswer(@Field("answerId")Integer answerId,
            @Field("commentContent")String commentContent,
            @Field("toUserId")String toUserId,
            Callback<CommonResp> callback);
	
	@FormUrlEncoded
	@POST("/restful/app/cqe/question/delAnswerComment")
    void deleteAnswerComment(@Field("commentId")Integer commentId,
            Callback<CommonResp> callback);

    /**
     * answerId is a primitive here, unlike the boxed Integer used by the other answer methods.
     */
    @FormUrlEncoded
	@POST("/restful/app/cqe/question/delAnswer")
    void delAnswer(@Field("answerId") int answerId,
                   Callback<CommonResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/question/getAnswerSupportUserList")
    void getAnswerSupportUser(@Field("answerId") Integer answerId,
                       @Field("latestDatetime")String  latestDatetime,
                       Callback<GetAnswerSupportedUserResp> callback);

    /**
     * collect goes out as "true" or "false", and both values use this one path.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/question/answerCollect")
    void collectAnswer(@Field("answerId") Integer answerId,
                       @Field("collect") boolean  collect,
                       Callback<CommonResp> callback);

    /**
     * Parsed into GetQuestionListResp, the same type used by the question lists.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/question/getCollectAnswerList")
    void getCollectAnswerList(@Field("latestDatetime") String latestDatetime,Callback<GetQuestionListResp> callback);

    //我的提问
    @FormUrlEncoded
    @POST("/restful/app/cqe/question/getMyQAListV170")
    void getMyQuestionList(@Field("minId") String minId,@Field("userId") String userId, Callback<GetQuestionListResp> callback);

    /**
     * getHelpList and getTreasure both parse into RankingResp, though getTreasure posts to a user
     * path.
     */
    @POST("/restful/app/cqe/question/getActiveAnswerRankList")
    void getHelpList(Callback<RankingResp> callback);

    @POST("/restful/app/cqe/user/getShellRankList")
    void getTreasure(Callback<RankingResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/question/thankAnswer")
    void thanks(@Field("answerId") int answerId,
                Callback<CommonResp> callback);
}
