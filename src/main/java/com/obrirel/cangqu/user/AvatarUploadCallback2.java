/*
 * Receives the result of uploading the avatar image and starts the second request, which saves the
 * image URL to the profile through UserService. An upload failure posts what = 0 to the activity's
 * handler, the same signal AvatarModifyCallback2 sends, so both failures show the same toast.
 */
package com.obrirel.cangqu.user;

import android.content.Context;

import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.utils.uploader.ImageUploaderCallback;

import java.util.List;

/**
 * 上传图片回调
 * 
 */
class AvatarUploadCallback2 extends ImageUploaderCallback {

	final UserProfileActivity activity;
	final UserService userService;
	final Context context;
	
	AvatarUploadCallback2(UserProfileActivity activity, UserService userService, Context context) {
		this.activity = activity;
		this.userService = userService;
		this.context = context;
	}
	
	@Override
	public void onFailure() {
		activity.dismissLoadingDialog();
		activity.message.what = 0;
		activity.handler.sendMessage(activity.message);
	}

	@Override
	public void onSuccess(List<String> result) {
		// Only the first uploaded URL is used, and get(0) throws on an empty list.
		final String picUrl = result.get(0);
		userService.modifyAvatar(picUrl, new AvatarModifyCallback2(this, picUrl));
	}

}
