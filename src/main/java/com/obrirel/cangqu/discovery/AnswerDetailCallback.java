/*
 * Receives the answer detail request for AnswerEntityDetailActivity. A success casts the body and
 * hands it to handleAnswerDetail, which stores, binds and then reloads comments. A failure shows a
 * timed dialog. Both paths stop the pull-to-refresh spinner first.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.GetAnswerDetailResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AnswerDetailCallback implements Callback {
	final AnswerEntityDetailActivity activity;

	AnswerDetailCallback(AnswerEntityDetailActivity activity) {
		this.activity = activity;
	}

	public void handleAnswerDetail(GetAnswerDetailResp response, Response response2) {
		activity.refreshLayout.setRefreshing(false);
		if (response != null) {
			if (response.isValid()) {
				activity.answer = response.getData();
				// The question title arrives on the response rather than inside the data object,
				// so it is copied onto the answer before bindAnswer runs.
				activity.answer.setQuestionTitle(response.getTitle());
				activity.bindAnswer();
				activity.reloadCommentList();
			}
			// This is checked separately from isValid. A resultCode of 1 shows the server's
			// message for 2000 ms, and when that dialog completes, AnswerDetailDoneListener closes
			// the activity.
			if (response.resultCode == 1) {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, response.message, 2000, false, new AnswerDetailDoneListener(this));
			}
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
		// No completion listener is passed, so the activity stays open after this 2000 ms dialog.
		RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "\u8bf7\u6c42\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\uff01", 2000, true, null);
	}

	@Override
	public void success(Object object, Response response) {
		GetAnswerDetailResp resp = (GetAnswerDetailResp) object;
		handleAnswerDetail(resp, response);
	}
}
