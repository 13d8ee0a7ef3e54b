/*
 * Refreshes the question detail screen: it binds the question, replaces the answers, and sets the
 * cursor that the next page of answers is requested from.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.GetQuestionDetailResp;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class QuestionDetailRefreshCallback implements Callback<GetQuestionDetailResp> {
	
	final QuestionDetailActivity activity;
	
	QuestionDetailRefreshCallback(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GetQuestionDetailResp questionResp, Response response) {
		handleResponse(questionResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.dismissLoadingDialog();
		activity.refreshLayout.setRefreshing(false);
	}
	
	public void handleResponse(GetQuestionDetailResp questionResp, Response response) {
		// The loading dialog and refresh indicator are dismissed before the response is checked,
		// so they close even when it is null or invalid.
		activity.dismissLoadingDialog();
		activity.refreshLayout.setRefreshing(false);
		if (questionResp != null && questionResp.isValid()) {
			// The question is stored before bindQuestion so binding reads the new data.
			activity.question = questionResp.getData();
			activity.bindQuestion();
			List<CqAnswerVO> answerList = activity.question.getDataList();
			// A null answer list leaves the adapter and cursor as they were; only the question
			// header is rebound.
			if (answerList != null) {
				activity.answerAdapter.replaceAnswers(answerList);
				// For example, if the last answer's create time is 42, the cursor becomes "42".
				activity.answerAdapter.notifyDataSetChanged();
				// The next page starts below the oldest answer shown; none shown means no next page.
				activity.cursor = answerList.isEmpty() ? "" : String.valueOf(answerList.get(answerList.size() - 1).getCreateDatetime());
			}
		}
	}
}
