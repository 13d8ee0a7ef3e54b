/*
 * Appends the next page of questions to the Q&A list, ending the load-more state on success and on
 * failure.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class QuestionAnswerLoadMoreCallback implements Callback<GetQuestionListResp> {
	
	final QuestionAndAnswerActivity activity;
	
	QuestionAnswerLoadMoreCallback(QuestionAndAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(GetQuestionListResp questionResp, Response response) {
		handleResponse(questionResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.listView.onLoadMoreComplete();
	}

	public void handleResponse(GetQuestionListResp questionResp, Response response) {
		activity.listView.onLoadMoreComplete();
		if (questionResp != null) {
			if (questionResp.isValid()) {
				List<CqQuestionVO> questionList = questionResp.getDataList();
				// getMinId becomes the key for the next page before the questions are added.
				activity.searchKeyword = questionResp.getMinId();
				// addQuestions adds this page to the existing questions, unlike the setQuestions
				// call used on refresh.
				activity.adapter.addQuestions(questionList);
				activity.adapter.notifyDataSetChanged();
			}
			if (questionResp.successButNoData()) {
				// An empty page clears the key and keeps the questions already shown.
				activity.searchKeyword = "";
			}
		}
	}
}
