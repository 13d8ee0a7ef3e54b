/*
 * Retrofit callback for further interview pages. It always finishes the list's load-more state. A
 * valid page is appended to the interviews list and the cursor advances to that page's minimum id.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.CampInterviewResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CampProfileLoadMoreCallback implements Callback<CampInterviewResp> {
	final CampProfileActivity activity;

	CampProfileLoadMoreCallback(CampProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(CampInterviewResp campInterviewResp, Response response) {
		handleMoreResult(campInterviewResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.interviewList.onLoadMoreComplete();
	}

	public void handleMoreResult(CampInterviewResp result, Response response) {
		activity.interviewList.onLoadMoreComplete();
		if (result != null) {
			if (result.isValidData()) {
				activity.interviews.addAll(result.getCampInterviewList());
				activity.cursor = result.getMinId();
				activity.interviewAdapter.notifyDataSetChanged();
			}
			// When the call succeeds with no rows, the cursor becomes an empty string, recording
			// that the last page has been reached.
			if (result.isSuccessButNoData()) {
				activity.cursor = "";
			}
		}
	}
}
