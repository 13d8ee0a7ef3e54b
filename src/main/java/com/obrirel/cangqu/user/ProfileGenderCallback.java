/*
 * Applies a gender change on UserProfileActivity once the server returns resultCode 0, then
 * refreshes genderItem with the localized label. Every path dismisses the loading dialog first.
 */
package com.obrirel.cangqu.user;

import android.content.Context;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 修改性别回调
 * 
 */
class ProfileGenderCallback implements Callback {

	final UserProfileActivity activity;
	final int gender;
	final Context context;
	
	ProfileGenderCallback(UserProfileActivity activity, int gender, Context context) {
		this.activity = activity;
		this.gender = gender;
		this.context = context;
	}
	
	public void onGenderSaved(CommonResp resp, Response response) {
		activity.dismissLoadingDialog();
		if (resp.resultCode == 0) {
			activity.currentUser.setGender(gender);
			// The label is read after setGender, so getGenderStringId reflects the new value.
			// Swapping these two lines would show the old gender's text.
			CharSequence str = context.getResources().getText(activity.currentUser.getGenderStringId());
			activity.genderItem.setLeftTV2Text(str.toString());
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void success(Object obj, Response response) {
		onGenderSaved((CommonResp) obj, response);
	}
	
}
