/*
 * Appends the next page of identifications to the list screen, and stops both the refresh
 * indicator and the load-more state on success and on failure.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.IdentifyResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyListLoadMoreCallback implements Callback<IdentifyResp> {

	final IdentifyAppreciateActivity activity;
	
	IdentifyListLoadMoreCallback(IdentifyAppreciateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(IdentifyResp identifyResp, Response response) {
		handleResponse(identifyResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
		activity.listView.onLoadMoreComplete();
	}

	public void handleResponse(IdentifyResp identifyResp, Response response) {
		activity.refreshLayout.setRefreshing(false);
		activity.listView.onLoadMoreComplete();
		if (identifyResp != null) {
			if (identifyResp.isValidData()) {
				// New items go after the existing ones, and getMInId replaces the key so the
				// following request continues from this page.
				activity.identifyList.addAll(identifyResp.getIdentifyList());
				activity.searchKeyword = identifyResp.getMInId();
				activity.adapter.notifyDataSetChanged();
			}
			if (identifyResp.successButNoData()) {
				// An empty page clears the key and keeps the items already shown.
				activity.searchKeyword = "";
			}
		}
	}
}
