/*
 * Handles a pull-to-refresh of the user's questions, stopping the refresh spinner and dismissing
 * the loading dialog on both reply and failure. A valid reply replaces the adapter's questions
 * through setQuestions, unlike the load-more path's addQuestions, and resets cursor to the page's
 * minimum id.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetQuestionListResp;
import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 下拉刷新回调
 * 
 */
class MyQuestionsRefreshCallback implements Callback {

	final UserMyQuestionsActivity activity;

	MyQuestionsRefreshCallback(UserMyQuestionsActivity activity) {
		this.activity = activity;
	}

	public void onQuestionsRefreshed(GetQuestionListResp resp, Response response) {
		activity.refreshLayout.setRefreshing(false);
		activity.dismissLoadingDialog();
		if (resp != null && resp.isValid()) {
			List<CqQuestionVO> list = resp.getDataList();
			activity.cursor = resp.getMinId();
			activity.adapter.setQuestions(list);
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.refreshLayout.setRefreshing(false);
		activity.dismissLoadingDialog();
	}

	@Override
	public void success(Object obj, Response response) {
		onQuestionsRefreshed((GetQuestionListResp) obj, response);
	}

}
