/*
 * Appends the next page of viewers, ending the screen's loading state whether the request succeeds
 * or fails.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.SavantResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LookupMoreViewerLoadMoreCallback implements Callback<SavantResp> {

	final LookupMoreViewerActivity activity;
	
	LookupMoreViewerLoadMoreCallback(LookupMoreViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(SavantResp savantResp, Response response) {
		handleResponse(savantResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.finishLoading();
	}
	
	public void handleResponse(SavantResp savantResp, Response response) {
		activity.finishLoading();
		if (savantResp != null) {
			if (savantResp.isValidData()) {
				// New viewers go after the existing ones, and getMinId becomes the key for the
				// next page.
				activity.savants.addAll(savantResp.getSavantList());
				activity.searchKeyword = savantResp.getMinId();
				activity.adapter.notifyDataSetChanged();
			}
			if (savantResp.successButNoData()) {
				// An empty page clears the key and keeps the viewers already shown.
				activity.searchKeyword = "";
			}
		}
	}
	
}
