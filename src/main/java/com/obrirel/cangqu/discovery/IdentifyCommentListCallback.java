/*
 * Reloads the identification detail screen's comments from the first page, replacing the
 * activity's evaluations and storing the paging key that the next load-more request starts from.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.IdentifyDetailCommentResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyCommentListCallback implements Callback<IdentifyDetailCommentResp> {

	final IdentifyDetailsActivity activity;
	
	IdentifyCommentListCallback(IdentifyDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(IdentifyDetailCommentResp identifyResp, Response response) {
		handleResponse(identifyResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		// A failed request only stops the pull-to-refresh indicator, and the comments already
		// shown stay.
		activity.refreshLayout.setRefreshing(false);
	}

	public void handleResponse(IdentifyDetailCommentResp identifyResp, Response response) {
		activity.refreshLayout.setRefreshing(false);
		if (identifyResp != null) {
			// This check and the next are separate ifs, not else-if: valid data replaces the list
			// and takes getMidId as the next page key, while success without data empties the list
			// and clears the key.
			if (identifyResp.isValidData()) {
				activity.evaluations.clear();
				activity.evaluations.addAll(identifyResp.getCommentList());
				// The adapter gets the current identification before redrawing, so rows are drawn
				// against the detail most recently bound.
				activity.commentAdapter.setIdentification(activity.identification);
				activity.commentAdapter.notifyDataSetChanged();
				activity.commentKeyword = identifyResp.getMidId();
			}
			if (identifyResp.successButNoData()) {
				activity.commentKeyword = "";
				activity.evaluations.clear();
				activity.commentAdapter.notifyDataSetChanged();
			}
		}
	}
}
