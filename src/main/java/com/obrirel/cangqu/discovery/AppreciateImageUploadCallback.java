/*
 * Continues the appreciate request after images are uploaded. On success it joins the uploaded
 * URLs and the selected savants' user ids into "#"-separated strings and calls publishIdentify
 * with the activity's loading dialog. On failure it dismisses the dialog and posts message 1 to
 * the activity handler.
 */
package com.obrirel.cangqu.discovery;

import android.os.Message;

import com.obrirel.cangqu.protocol.mode.vo.SavantVO;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.utils.uploader.ImageUploaderCallback;

import java.util.List;

class AppreciateImageUploadCallback extends ImageUploaderCallback {
	final RequestAppreciateDetailActivity activity;

	AppreciateImageUploadCallback(RequestAppreciateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure() {
		activity.showProgress(true);
		activity.dismissLoadingDialog();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(List<String> urls) {
		// image urls and user ids are sent as "#"-separated strings
		String imageUrls = Utils.connectStringArrayWithString(urls, "#");
		String userIds = "";
		for (int index = 0; index < activity.selectedSavants.size(); ++index) {
			SavantVO savant = activity.selectedSavants.get(index);
			// Every id is followed by "#", so savants with ids 5 and 9 give "5#9#", and an empty
			// selection gives an empty string.
			userIds = userIds + savant.getUserId() + "#";
		}
		activity.publishIdentify(userIds, imageUrls, activity.loadingDialog);
	}
}
