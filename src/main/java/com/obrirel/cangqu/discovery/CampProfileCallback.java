/*
 * Retrofit callback for the first page of camp interviews. It stops the refresh spinner on either
 * outcome. For valid data it swaps the interviews list for the new page and keeps the page's
 * minimum id as the load-more cursor.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.CampInterviewResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CampProfileCallback implements Callback<CampInterviewResp> {
	final CampProfileActivity activity;

	CampProfileCallback(CampProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(CampInterviewResp campInterviewResp, Response response) {
		handleResult(campInterviewResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.refreshLayout.setRefreshing(false);
	}

	public void handleResult(CampInterviewResp result, Response response) {
		activity.refreshLayout.setRefreshing(false);
		if (result != null && result.isValidData()) {
			// Clearing before adding makes each refresh show only the newest first page.
			activity.interviews.clear();
			activity.interviews.addAll(result.getCampInterviewList());
			activity.cursor = result.getMinId();
			activity.interviewAdapter.notifyDataSetChanged();
		}
	}
}
