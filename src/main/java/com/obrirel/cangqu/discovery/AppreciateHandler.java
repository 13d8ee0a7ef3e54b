/*
 * Shows a toast for RequestAppreciateDetailActivity chosen by message.what.
 * AppreciateSubmitCallback posts 0 on a request failure, AppreciateImageUploadCallback posts 1 on
 * an upload failure, and 2 maps to a third fixed message.
 */
package com.obrirel.cangqu.discovery;

import android.os.Handler;
import android.os.Message;

import com.obrirel.cangqu.utils.Utils;

class AppreciateHandler extends Handler {
	final RequestAppreciateDetailActivity activity;

	AppreciateHandler(RequestAppreciateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			// Any other what value shows nothing and only reaches the base handler.
			case 0: {
				Utils.showToast(activity.getApplicationContext(), "\u63d0\u4ea4\u5931\u8d25");
				break;
			}
			case 1: {
				Utils.showToast(activity.getApplicationContext(), "\u4e0a\u4f20\u56fe\u7247\u5931\u8d25");
				break;
			}
			case 2: {
				Utils.showToast(activity.getApplicationContext(), "\u60a8\u7684\u8d1d\u58f3\u6570\u4e0d\u8db3");
				break;
			}
		}
		super.handleMessage(message);
	}
}
