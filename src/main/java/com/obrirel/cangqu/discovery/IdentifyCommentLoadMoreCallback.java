/*
 * Appends the next page of comments to the identification detail screen, and ends the list's
 * load-more state whether the request succeeds or fails.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.IdentifyDetailCommentResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyCommentLoadMoreCallback implements Callback<IdentifyDetailCommentResp> {
	
	final IdentifyDetailsActivity activity;
	
	IdentifyCommentLoadMoreCallback(IdentifyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(IdentifyDetailCommentResp identifyResp, Response response) {
		handleResponse(identifyResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.listView.onLoadMoreComplete();
	}
	
	public void handleResponse(IdentifyDetailCommentResp identifyResp, Response response) {
		activity.listView.onLoadMoreComplete();
		if (identifyResp != null) {
			if (identifyResp.isValidData()) {
				// Items are added after the existing ones rather than replacing them, and getMidId
				// becomes the key for the following page.
				activity.evaluations.addAll(identifyResp.getCommentList());
				activity.commentAdapter.setIdentification(activity.identification);
				activity.commentAdapter.notifyDataSetChanged();
				activity.commentKeyword = identifyResp.getMidId();
			}
			if (identifyResp.successButNoData()) {
				// An empty page clears the paging key but keeps every comment already shown.
				activity.commentKeyword = "";
			}
		}
	}
}
