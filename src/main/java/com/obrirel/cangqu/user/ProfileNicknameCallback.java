/*
 * Commits a nickname edit on UserProfileActivity. Both the success and failure paths dismiss the
 * loading dialog, and only resultCode 0 copies nickname into the cached user and nicknameItem. Any
 * other code, or a network failure, leaves both untouched, so the screen keeps the old nickname.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 修改昵称回调
 * 
 */
class ProfileNicknameCallback implements Callback {

	final UserProfileActivity activity;
	final String nickname;
	
	ProfileNicknameCallback(UserProfileActivity activity, String nickname) {
		this.activity = activity;
		this.nickname = nickname;
	}
	
	public void onNicknameSaved(CommonResp resp, Response response) {
		activity.dismissLoadingDialog();
		if (resp.resultCode == 0) {
			activity.currentUser.setNickName(nickname);
			activity.nicknameItem.setLeftTV2Text(nickname);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void success(Object obj, Response response) {
		onNicknameSaved((CommonResp) obj, response);
	}
	
}
