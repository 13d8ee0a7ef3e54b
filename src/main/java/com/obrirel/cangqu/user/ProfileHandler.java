/*
 * Turns what = 0 messages, which the avatar upload and save callbacks post on failure, into an
 * avatar-update-failed toast on UserProfileActivity. Other what values reach the base Handler
 * without a toast.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

import com.obrirel.cangqu.utils.Utils;

/**
 * 更新头像失败时的handler
 * 
 */
class ProfileHandler extends Handler {

	final UserProfileActivity activity;
	
	ProfileHandler(UserProfileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Utils.showToast(activity.getApplicationContext(), "头像更新失败");
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
}
