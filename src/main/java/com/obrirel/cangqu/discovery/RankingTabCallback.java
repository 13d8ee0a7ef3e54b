/*
 * Loads the prestige ranking of RankingActivity. Every outcome stops that list's refresh spinner.
 * A valid response replaces prestigeItems with resultMap and notifies the adapter.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.RankingResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RankingTabCallback implements Callback {
	final RankingActivity activity;

	RankingTabCallback(RankingActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleTabRankingResponse(RankingResp resp, Response response) {
		activity.prestigeRefreshLayout.setRefreshing(false);
		if (resp != null && resp.isValid()) {
			// Clearing first means a refresh replaces the list instead of stacking duplicates. An
			// invalid response keeps the old items.
			activity.prestigeItems.clear();
			activity.prestigeItems.addAll(resp.resultMap);
			activity.prestigeAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.prestigeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void success(Object object, Response response) {
		handleTabRankingResponse((RankingResp) object, response);
	}
}
