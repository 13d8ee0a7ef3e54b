/*
 * Commits a signature edit on UserProfileActivity. Both the success and failure paths dismiss the
 * loading dialog, and only resultCode 0 copies signature into the cached user and signatureItem.
 * Any other code, or a network failure, leaves both untouched, so the screen keeps the old
 * signature.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 修改个签回调
 * 
 */
class ProfileSignatureCallback implements Callback {

	final UserProfileActivity activity;
	final String signature;
	
	ProfileSignatureCallback(UserProfileActivity activity, String signature) {
		this.activity = activity;
		this.signature = signature;
	}
	
	public void onSignatureSaved(CommonResp resp, Response response) {
		activity.dismissLoadingDialog();
		if (resp.resultCode == 0) {
			activity.currentUser.setSignature(signature);
			activity.signatureItem.setLeftTV2Text(signature);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void success(Object obj, Response response) {
		onSignatureSaved((CommonResp) obj, response);
	}
	
}
