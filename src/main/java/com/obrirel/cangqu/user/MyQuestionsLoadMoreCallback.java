/*
 * Appends a further page of the user's questions to the adapter after a load-more request. The
 * list view's load-more state ends whether the request succeeds or fails.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 加载更多回调
 * 
 */
class MyQuestionsLoadMoreCallback implements Callback {

	final UserMyQuestionsActivity activity;

	MyQuestionsLoadMoreCallback(UserMyQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onQuestionsPageLoaded(GetQuestionListResp resp, Response response) {
		activity.listView.onLoadMoreComplete();
		if (resp != null) {
			// isValid and successButNoData are checked separately. A valid page moves cursor to
			// its minimum id and is appended through addQuestions. A success with no data clears
			// cursor, and a null body changes nothing.
			if (resp.isValid()) {
				List<CqQuestionVO> list = resp.getDataList();
				activity.cursor = resp.getMinId();
				activity.adapter.addQuestions(list);
				activity.adapter.notifyDataSetChanged();
			}
			if (resp.successButNoData()) {
				activity.cursor = "";
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.listView.onLoadMoreComplete();
	}

	@Override
	public void success(Object obj, Response response) {
		onQuestionsPageLoaded((GetQuestionListResp) obj, response);
	}

}
