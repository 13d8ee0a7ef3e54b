package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 联系人模块解耦Service.
 */
public interface ContactService {

	// 上传联系人
	@FormUrlEncoded
	@POST("/restful/app/cqe/contact/importContact")
	public void uploadContacts(@Field("contacts") String contacts,
			Callback<CommonResp> callback);

	// 导入微博
	@FormUrlEncoded
	@POST("/restful/app/cqe/contact/importWeibo")
	public void uploadWeiboAccount(@Field("token") String token,
			@Field("uid") String uid,
			Callback<CommonResp> callback);
}
