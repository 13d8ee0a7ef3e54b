/*
 * Fetches an OSS access object with a field-less Retrofit 1 POST, delivering OssObjectResp to the
 * callback.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.OssObjectResp;

import retrofit.Callback;
import retrofit.http.POST;

public interface OssService {

	@POST("/restful/app/cqe/oss/getAccessObject")
	void getOssAccessObject(Callback<OssObjectResp> callback);
}
