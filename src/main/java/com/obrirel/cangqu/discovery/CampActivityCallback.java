/*
 * Retrofit callback for a full reload of the CampActivityActivity list. It stops the refresh
 * spinner on either outcome. On valid data it replaces the camps list and stores the page's
 * minimum id as the cursor for the next load-more.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.CampActivityResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CampActivityCallback implements Callback<CampActivityResp> {
	final CampActivityActivity activity;

	CampActivityCallback(CampActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(CampActivityResp campActivityResp, Response response) {
		handleResult(campActivityResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.refreshLayout.setRefreshing(false);
	}

	public void handleResult(CampActivityResp result, Response response) {
		activity.refreshLayout.setRefreshing(false);
		if (result != null && result.isValidData()) {
			// Clearing first keeps a refresh from duplicating rows that are already shown.
			activity.camps.clear();
			activity.camps.addAll(result.getCampActivityList());
			activity.cursor = result.getMinId();
			activity.campAdapter.notifyDataSetChanged();
		}
	}
}
