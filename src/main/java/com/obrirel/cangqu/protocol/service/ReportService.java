/*
 * Fetches the list of report reasons and files reports against a user, a publish, an answer
 * comment or another comment. Each report sends the target's id together with a reasonId. All
 * calls are asynchronous Retrofit 1 POSTs that return through the Callback.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.ReportReasonResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ReportService {

	@POST("/restful/app/cqe/report/getReportReason")
	void getReportReason(Callback<ReportReasonResp> callback);
	
	/**
	 * toUserId is a string and may be omitted when null, while reasonId is always sent.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/report/reportUser")
	void reportUser(@Field("toUserId")String toUserId,
            @Field("reasonId")int reasonId,
            Callback<CommonResp> callback);

    /**
     * publishId is an int here, while the comment ids in the methods below are strings.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/report/reportPublish")
    void reportPublish(@Field("publishId")int publishId,
                    @Field("reasonId")int reasonId,
                    Callback<CommonResp> callback);

    @FormUrlEncoded
    @POST("/restful/app/cqe/report/reportAnswerComment")
    void reportAnswerComment(@Field("commentId")String commentId,
                       @Field("reasonId")int reasonId,
                       Callback<CommonResp> callback);


	/**
	 * Takes the same fields as reportAnswerComment but posts to the general comment path.
	 */
	@FormUrlEncoded
    @POST("/restful/app/cqe/report/reportComment")
    void reportOtherComment(@Field("commentId")String commentId,
                       @Field("reasonId")int reasonId,
                       Callback<CommonResp> callback);
}
