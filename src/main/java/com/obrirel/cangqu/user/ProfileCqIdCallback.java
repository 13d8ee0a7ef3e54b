/*
 * Saves a new CqId on UserProfileActivity once the server accepts it. On a non-null reply with
 * resultCode 0, the cached user and cqIdItem are updated. Otherwise only the loading dialog is
 * dismissed.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 修改仓趣号回调<br>
 * 
 */
class ProfileCqIdCallback implements Callback {

	final UserProfileActivity activity;
	final String cqId;
	
	ProfileCqIdCallback(UserProfileActivity activity, String cqId) {
		this.activity = activity;
		this.cqId = cqId;
	}

	public void onCqIdSaved(CommonResp resp, Response response) {
		activity.dismissLoadingDialog();
		if (resp != null && resp.resultCode == 0) {
			activity.currentUser.setCqId(cqId);
			// The set count is forced to 2 whatever its earlier value, not incremented.
			activity.currentUser.setCqIdSetCount(2);
			activity.cqIdItem.setLeftTV2Text(cqId);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void success(Object obj, Response response) {
		onCqIdSaved((CommonResp) obj, response);
	}

}
