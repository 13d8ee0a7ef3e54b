/*
 * Loads the treasure ranking of RankingActivity. Every outcome stops that list's refresh spinner.
 * A valid response replaces treasureItems with resultMap and notifies the adapter.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.RankingResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RankingCallback implements Callback {
	final RankingActivity activity;

	RankingCallback(RankingActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleRankingResponse(RankingResp resp, Response response) {
		activity.treasureRefreshLayout.setRefreshing(false);
		if (resp != null && resp.isValid()) {
			// Clearing first means a refresh replaces the list instead of stacking duplicates. An
			// invalid response keeps the old items.
			activity.treasureItems.clear();
			activity.treasureItems.addAll(resp.resultMap);
			activity.treasureAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.treasureRefreshLayout.setRefreshing(false);
	}

	@Override
	public void success(Object object, Response response) {
		RankingResp resp = (RankingResp) object;
		handleRankingResponse(resp, response);
	}
}
