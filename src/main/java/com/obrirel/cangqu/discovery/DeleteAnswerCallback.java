/*
 * Handles deleting one answer from QuestionDetailActivity. A resultCode of 0 removes the answer at
 * the stored position. Any other result, a null body or a network failure shows the
 * answer_delete_failed string in a 1500 ms dialog.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteAnswerCallback implements Callback {
	final QuestionDetailActivity activity;
	/**
	 * The adapter index captured when the delete began; it is used unchanged when the reply
	 * arrives, so the list must not shift in between.
	 */
	final int position;

	DeleteAnswerCallback(QuestionDetailActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void handleDeleteResult(CommonResp response, Response response2) {
		if (response != null && response.resultCode == 0) {
			activity.answerAdapter.removeAnswer(position);
		} else {
			RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, activity.getString(R.string.answer_delete_failed), 1500, true, null);
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, activity.getString(R.string.answer_delete_failed), 1500, true, null);
	}

	@Override
	public void success(Object object, Response response) {
		CommonResp resp = (CommonResp) object;
		handleDeleteResult(resp, response);
	}
}
