/*
 * Reloads the viewer list from its first page, stopping the refresh indicator through the
 * activity's handler on success and on failure.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.SavantResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LookupMoreViewerRefreshCallback implements Callback<SavantResp> {

	final LookupMoreViewerActivity activity;
	
	LookupMoreViewerRefreshCallback(LookupMoreViewerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(SavantResp savantResp, Response response) {
		handleResponse(savantResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		// Message 0 stops the refresh indicator through the handler rather than by a direct call.
		activity.handler.sendEmptyMessage(0);
	}
	
	public void handleResponse(SavantResp savantResp, Response response) {
		activity.handler.sendEmptyMessage(0);
		// Only valid data clears and refills the list and sets the paging key; otherwise the old
		// list stays.
		if (savantResp != null && savantResp.isValidData()) {
			activity.savants.clear();
			activity.savants.addAll(savantResp.getSavantList());
			activity.searchKeyword = savantResp.getMinId();
			activity.adapter.notifyDataSetChanged();
		}
	}
	
}
