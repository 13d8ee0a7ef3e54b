/*
 * Handles one page of the paged answer list in QuestionDetailActivity. Every outcome ends the
 * list's load-more state. Valid pages are appended to the adapter and move the paging cursor to
 * the last answer's creation time.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.GetAnswerListResp;
import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AnswerListCallback implements Callback {
	final QuestionDetailActivity activity;

	AnswerListCallback(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	public void handleAnswerList(GetAnswerListResp response, Response response2) {
		activity.answerListView.onLoadMoreComplete();
		if (response != null) {
			if (response.successButNoData()) {
				// A successful but empty page clears the cursor to an empty string.
				activity.cursor = "";
			}
			if (response.isValid()) {
				List<CqAnswerVO>  dataList = response.getDataList();
				activity.answerAdapter.appendAnswers(dataList);
				activity.answerAdapter.notifyDataSetChanged();
				if (!dataList.isEmpty()) {
					// Example: if the last answer on the page has createDatetime 1500000000,
					// cursor becomes "1500000000". An empty list leaves the previous cursor in
					// place.
					activity.cursor = String.valueOf(dataList.get(dataList.size() - 1).getCreateDatetime());
				}
			}
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.answerListView.onLoadMoreComplete();
	}

	@Override
	public void success(Object object, Response response) {
		GetAnswerListResp resp = (GetAnswerListResp) object;
		handleAnswerList(resp, response);
	}
}
