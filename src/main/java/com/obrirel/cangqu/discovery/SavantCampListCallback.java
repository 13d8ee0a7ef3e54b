/*
 * Handles the first page of camps in SavantHomeActivity. Every outcome stops the pull-to-refresh
 * spinner. Valid data replaces campList, refreshes the adapter and stores the response's minId.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.SavantCampListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SavantCampListCallback implements Callback {
	final SavantHomeActivity activity;

	SavantCampListCallback(SavantHomeActivity activity) {
		this.activity = activity;
	}

	public void handleCampList(SavantCampListResp response, Response response2) {
		activity.refreshLayout.setRefreshing(false);
		if (response != null && response.isValidData()) {
			// The list is cleared here, while SavantCampLoadMoreCallback appends to this same list
			// and reuses the minId stored below.
			activity.campList.clear();
			activity.campList.addAll(response.getCqCampList());
			activity.adapter.notifyDataSetChanged();
			activity.minId = response.getMinId();
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void success(Object object, Response response) {
		SavantCampListResp resp = (SavantCampListResp) object;
		handleCampList(resp, response);
	}
}
