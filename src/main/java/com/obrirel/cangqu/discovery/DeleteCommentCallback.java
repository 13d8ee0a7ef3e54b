/*
 * Handles deleting one comment from AnswerEntityDetailActivity. A resultCode of 0 passes the
 * stored position to removeComment. Any other result, and any network failure, shows a fixed
 * message in a 1500 ms dialog.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteCommentCallback implements Callback {
	final AnswerEntityDetailActivity activity;
	/**
	 * An adapter index that was already shifted past the header row by CommentLongClickListener.
	 */
	final int position;

	DeleteCommentCallback(AnswerEntityDetailActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void handleDeleteResult(CommonResp response, Response response2) {
		if (response != null && response.resultCode == 0) {
			activity.removeComment(position);
		} else {
			RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "\u5220\u9664\u5931\u8d25", 1500, true, null);
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		RegionPickerDialogs.showTimedDialog(activity, R.drawable.v_x, "\u5220\u9664\u5931\u8d25", 1500, true, null);
	}

	@Override
	public void success(Object object, Response response) {
		CommonResp resp = (CommonResp) object;
		handleDeleteResult(resp, response);
	}
}
