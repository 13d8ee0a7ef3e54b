/*
 * Reloads the Q&A list from its first page, dismissing the loading dialog and the refresh
 * indicator on success and on failure.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class QuestionAnswerRefreshCallback implements Callback<GetQuestionListResp> {
	
	final QuestionAndAnswerActivity activity;
	
	QuestionAnswerRefreshCallback(QuestionAndAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GetQuestionListResp questionResp, Response response) {
		handleResponse(questionResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
		activity.loadingDialog.dismiss();
	}
	
	public void handleResponse(GetQuestionListResp questionResp, Response response) {
		activity.loadingDialog.dismiss();
		activity.refreshLayout.setRefreshing(false);
		// A null or invalid response leaves the old questions and paging key in place.
		if (questionResp != null && questionResp.isValid()) {
			List<CqQuestionVO> questionList = questionResp.getDataList();
			activity.searchKeyword = questionResp.getMinId();
			// setQuestions sets the whole list, and getMinId becomes the key that load-more
			// requests start from.
			activity.adapter.setQuestions(questionList);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
