/*
 * Handles a further page of camps for SavantHomeActivity. It ends the load-more state, appends
 * valid data to campList and advances minId, sharing both with SavantCampListCallback.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.SavantCampListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SavantCampLoadMoreCallback implements Callback {
	final SavantHomeActivity activity;

	SavantCampLoadMoreCallback(SavantHomeActivity activity) {
		this.activity = activity;
	}

	public void handleCampLoadMore(SavantCampListResp response, Response response2) {
		activity.listView.onLoadMoreComplete();
		if (response != null) {
			if (response.successButNoData()) {
				// A successful but empty page clears minId. If the same response also passes
				// isValidData, the assignment below overrides this.
				activity.minId = "";
			}
			if (response.isValidData()) {
				activity.campList.addAll(response.getCqCampList());
				activity.adapter.notifyDataSetChanged();
				activity.minId = response.getMinId();
			}
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.listView.onLoadMoreComplete();
	}

	@Override
	public void success(Object object, Response response) {
		SavantCampListResp resp = (SavantCampListResp) object;
		handleCampLoadMore(resp, response);
	}
}
