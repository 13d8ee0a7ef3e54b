/*
 * Retrofit callback for a camp's detail. Either outcome stops the refresh spinner, and only valid
 * data is stored in the activity's camp field.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.CampDetailResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CampDetailCallback implements Callback<CampDetailResp> {
	final CampDetailActivity activity;

	CampDetailCallback(CampDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(CampDetailResp campDetailResp, Response response) {
		handleResult(campDetailResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.refreshLayout.setRefreshing(false);
	}

	public void handleResult(CampDetailResp result, Response response) {
		activity.refreshLayout.setRefreshing(false);
		if (result != null && result.isValidData()) {
			activity.camp = result.getCqCampDetail();
			// showCampDetail runs after camp is assigned, so it reads the fresh detail.
			activity.showCampDetail();
		}
	}
}
