/*
 * Re-fetches the identification detail and rebinds the header, then redraws the comment list with
 * the items it already holds instead of loading them again, which is how it differs from the
 * initial detail callback.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.IdentifyDetailResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyDetailRefreshCallback implements Callback<IdentifyDetailResp> {
	
	final IdentifyDetailsActivity activity;
	
	IdentifyDetailRefreshCallback(IdentifyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(IdentifyDetailResp identifyResp, Response response) {
		handleResponse(identifyResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
	}

	public void handleResponse(IdentifyDetailResp identifyResp, Response response) {
		if (identifyResp != null && identifyResp.isValidData()) {
			activity.identification = identifyResp.getIdentify();
			activity.headerHelper.bind(activity.identification);
			// Only entry 0 of the adopted evaluations is shown, and only when the list is non-null
			// and non-empty.
			if (activity.identification.getEvaluationAdoptedList() != null
					&& activity.identification.getEvaluationAdoptedList().size() > 0) {
				activity.headerHelper.showEvaluation(activity.identification
						.getEvaluationAdoptedList().get(0), activity.identification);
			}
			// The comment list is redrawn, not refetched.
			activity.commentAdapter.notifyDataSetChanged();
		}
	}
}
