/*
 * Declares the talent user and camp endpoints: the talent list, the camp list, and each camp's
 * talents, interviews, activities and detail. Each call is an asynchronous Retrofit 1 form POST
 * that is mostly paged by a minId string. The callback parameter is named sold throughout.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.CampActivityResp;
import com.obrirel.cangqu.protocol.mode.CampDetailResp;
import com.obrirel.cangqu.protocol.mode.CampInterviewResp;
import com.obrirel.cangqu.protocol.mode.SavantCampListResp;
import com.obrirel.cangqu.protocol.mode.SavantResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface SavantService {

	@FormUrlEncoded
	@POST("/restful/app/cqe/user/getTalentGuyList")
	void getSavantList(@Field("minId") String minId,Callback<SavantResp> sold);
	
	/**
	 * Uses the same path as getSavantList but adds an int publishId, so both fields are sent.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/user/getTalentGuyList")
	void getSavantById(@Field("publishId") int publishId,@Field("minId") String minId,Callback<SavantResp> sold);
	
	/**
	 * campId and minId are both strings; a null value is left out of the form.
	 */
	@FormUrlEncoded
	@POST("/restful/app/cqe/camp/getCampTalentGuyList")
	void getCampSavantList(@Field("campId") String campId,@Field("minId") String minId,Callback<SavantResp> sold);
	
	@FormUrlEncoded
	@POST("/restful/app/cqe/camp/getCampInterviewList")
	void getCampSavantInterviewList(@Field("campId") String campId,@Field("minId") String minId,Callback<CampInterviewResp> sold);
	
	@FormUrlEncoded
	@POST("/restful/app/cqe/camp/getCampActivityList")
	void getCampActivityList(@Field("campId") String campId,@Field("minId") String minId,Callback<CampActivityResp> sold);
	
	@FormUrlEncoded
	@POST("/restful/app/cqe/camp/getCampList")
	void getSavantCampList(@Field("minId") String minId,Callback<SavantCampListResp> sold);

  /**
   * Takes no minId, so only campId is sent.
   */
  @FormUrlEncoded
  @POST("/restful/app/cqe/camp/getCampDetail")
  void getCampDetailList(@Field("campId") String campId,Callback<CampDetailResp> sold);
}
