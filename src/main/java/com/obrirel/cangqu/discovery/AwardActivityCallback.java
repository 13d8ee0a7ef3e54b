/*
 * Retrofit callback for one page of award activities. Both outcomes stop the pull-to-refresh
 * spinner and the list's load-more state. A valid response fills AwardActivity's shared awards
 * list and advances its cursor.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.AwardActivityResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AwardActivityCallback implements Callback<AwardActivityResp> {
	final AwardActivity activity;

	AwardActivityCallback(AwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(AwardActivityResp awardActivityResp, Response response) {
		handleResult(awardActivityResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.awardList.onLoadMoreComplete();
		activity.refreshLayout.setRefreshing(false);
	}

	public void handleResult(AwardActivityResp result, Response response) {
		activity.refreshLayout.setRefreshing(false);
		activity.awardList.onLoadMoreComplete();
		if (result != null && result.isValidData()) {
			// An empty cursor marks a first-page load, so the old rows are dropped; any other
			// cursor appends this page after them.
			if (activity.cursor.equals("")) {
				activity.awards.clear();
			}
			activity.awards.addAll(result.getAwardActivityList());
			// The next request continues from the latest update time of this page.
			activity.cursor = result.getLatestUpdateTime();
			activity.awardAdapter.notifyDataSetChanged();
		}
	}
}
