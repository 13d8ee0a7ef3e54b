/*
 * Commits a location edit on UserProfileActivity. Both the success and failure paths dismiss the
 * loading dialog, and only resultCode 0 copies location into the cached user and locationItem. Any
 * other code, or a network failure, leaves both untouched, so the screen keeps the old value.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 修改地区回调
 * 
 */
class ProfileLocationCallback implements Callback {

	final UserProfileActivity activity;
	final String location;
	
	ProfileLocationCallback(UserProfileActivity activity, String location) {
		this.activity = activity;
		this.location = location;
	}
	
	public void onLocationSaved(CommonResp resp, Response response) {
		activity.dismissLoadingDialog();
		if (resp.resultCode == 0) {
			activity.currentUser.setLocation(location);
			activity.locationItem.setLeftTV2Text(location);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void success(Object obj, Response response) {
		onLocationSaved((CommonResp) obj, response);
	}
	
}
