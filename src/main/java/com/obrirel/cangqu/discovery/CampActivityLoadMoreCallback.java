/*
 * Retrofit callback for the next page of camp activities. It always ends the list's load-more
 * state. A valid page is appended to the shared camps list and the cursor moves to that page's
 * minimum id.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.CampActivityResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CampActivityLoadMoreCallback implements Callback<CampActivityResp> {
	final CampActivityActivity activity;

	CampActivityLoadMoreCallback(CampActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(CampActivityResp campActivityResp, Response response) {
		handleMoreResult(campActivityResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.campList.onLoadMoreComplete();
	}

	public void handleMoreResult(CampActivityResp result, Response response) {
		activity.campList.onLoadMoreComplete();
		if (result != null) {
			if (result.isValidData()) {
				activity.camps.addAll(result.getCampActivityList());
				activity.cursor = result.getMinId();
				activity.campAdapter.notifyDataSetChanged();
			}
			// A success with no rows resets the cursor to an empty string, recording that the
			// server returned nothing further.
			if (result.isSuccessButNoData()) {
				activity.cursor = "";
			}
		}
	}
}
