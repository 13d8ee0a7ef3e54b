/*
 * Loads the identification detail, binds it to the screen's header, and only then starts loading
 * the comment list, so comments are requested only after a valid detail has arrived and been
 * stored.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.IdentifyDetailResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyDetailCallback implements Callback<IdentifyDetailResp> {

	final IdentifyDetailsActivity activity;

	IdentifyDetailCallback(IdentifyDetailsActivity activity) {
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
		// A null or invalid response leaves the stored identification and header unchanged, and
		// this path does not call setRefreshing.
		if (identifyResp != null && identifyResp.isValidData()) {
			activity.identification = identifyResp.getIdentify();
			activity.headerHelper.bind(activity.identification);
			// The first adopted evaluation is shown only when the list exists and holds at least
			// one entry; a null or empty list skips this step.
			if (activity.identification.getEvaluationAdoptedList() != null
					&& activity.identification.getEvaluationAdoptedList().size() > 0) {
				activity.headerHelper.showEvaluation(activity.identification
						.getEvaluationAdoptedList().get(0), activity.identification);
			}
			activity.loadCommentList();
		}
	}
}
