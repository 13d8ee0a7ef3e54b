/*
 * Retrofit callback for submitting a collection question. Both paths first re-enable the submit
 * control and dismiss the loading dialog. Result code 0 shows a success dialog for 1500 ms, and
 * when that dialog completes the activity finishes; any other code shows the server's message for
 * 1500 ms. Failures and null responses instead set the activity's shared message to what 0 and
 * send it to the activity's handler.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectionAskCallback implements Callback<CommonResp> {
	final CollectionAskActivity activity;

	CollectionAskCallback(CollectionAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(CommonResp commonResp, Response response) {
		handleResult(commonResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.setSubmitEnabled(true);
		activity.dismissLoadingDialog();
		activity.message.what = 0;
		activity.handler.sendMessage(activity.message);
	}

	public void handleResult(CommonResp result, Response response) {
		activity.setSubmitEnabled(true);
		activity.dismissLoadingDialog();
		if (result != null) {
			if (result.resultCode == 0) {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_ok,
						"提交成功！", 1500, false, new CollectionAskFinishListener(this));
			} else {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x,
						result.message, 1500, true, null);
			}
		} else {
			activity.message.what = 0;
			activity.handler.sendMessage(activity.message);
		}
	}
}
