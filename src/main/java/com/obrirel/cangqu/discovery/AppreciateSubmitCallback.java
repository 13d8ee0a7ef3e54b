/*
 * Handles the appreciate submit request. Both outcomes call showProgress(true) and dismiss the
 * loading dialog passed in. A resultCode of 0 deducts shells from the activity's user and shows a
 * 1500 ms success dialog whose completion closes the request screens. A network failure posts
 * message 0 to the activity handler.
 */
package com.obrirel.cangqu.discovery;

import android.os.Message;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AppreciateSubmitCallback implements Callback {
	final RequestAppreciateDetailActivity activity;
	final LoadingDialog loadingDialog;

	AppreciateSubmitCallback(RequestAppreciateDetailActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.loadingDialog = dialog;
	}

	public void handleSubmitResult(CommonResp response, Response response2) {
		activity.showProgress(true);
		loadingDialog.dismiss();
		// A null body or a non-zero resultCode leaves the screen open with no message.
		if (response != null && response.resultCode == 0) {
			// The amount is parsed from the text in shellCountView, so that view must hold a plain
			// integer, or parseInt throws NumberFormatException. Example: 120 shells with "30"
			// shown leaves 90.
			activity.user.setShellCount(activity.user.getShellCount() - Integer.parseInt(activity.shellCountView.getText().toString()));
			RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok,  "\u63d0\u4ea4\u6210\u529f\uff01",  1500, false,  new AppreciateSuccessListener(this));
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.showProgress(true);
		loadingDialog.dismiss();
		Message message = new Message();
		message.what = 0;
		activity.handler.sendMessage(message);
	}

	@Override
	public void success(Object object, Response response) {
		CommonResp resp = (CommonResp) object;
		handleSubmitResult(resp, response);
	}
}
