/*
 * Second step of changing the avatar, run after the image upload: it handles the reply to saving
 * the new URL. On resultCode 0 it shows a success dialog and updates both the cached user and the
 * avatar view. On any other code, or a network failure, it sets the activity's shared message to
 * what = 0 and sends it to the handler, which ProfileHandler turns into a failure toast.
 */
package com.obrirel.cangqu.user;

import android.net.Uri;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 修改头像回调
 * 
 */
class AvatarModifyCallback2 implements Callback {

	final AvatarUploadCallback2 uploadCallback;
	final String avatarUrl;
	
	AvatarModifyCallback2(AvatarUploadCallback2 uploadCallback, String avatarUrl) {
		this.uploadCallback = uploadCallback;
		this.avatarUrl = avatarUrl;
	}
	
	public void onAvatarSaved(CommonResp resp, Response response) {
		uploadCallback.activity.dismissLoadingDialog();
		if (resp.resultCode == 0) {
			RegionPickerDialogs.showTimedDialog(uploadCallback.context, R.drawable.common_success, "头像更新成功", 2000, true, null);
			uploadCallback.activity.currentUser.setPortraitUrl(avatarUrl);
			uploadCallback.activity.avatarImage.setImageURI(Uri.parse(avatarUrl));
		} else {
			uploadCallback.activity.message.what = 0;
			uploadCallback.activity.handler.sendMessage(uploadCallback.activity.message);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		uploadCallback.activity.dismissLoadingDialog();
		uploadCallback.activity.message.what = 0;
		uploadCallback.activity.handler.sendMessage(uploadCallback.activity.message);
	}

	@Override
	public void success(Object obj, Response response) {
		onAvatarSaved((CommonResp) obj, response);
	}
	
}
