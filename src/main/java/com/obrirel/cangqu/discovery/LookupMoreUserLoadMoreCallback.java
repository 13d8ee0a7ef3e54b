/*
 * Appends the next page of recommended users, keeping two paging values on the activity: the flag
 * as userCursor and the min id as searchKeyword.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.protocol.mode.RecommendUserInfoResp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LookupMoreUserLoadMoreCallback implements Callback<RecommendUserInfoResp> {

	final LookupMoreUserActivity activity;
	
	LookupMoreUserLoadMoreCallback(LookupMoreUserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(RecommendUserInfoResp userResp, Response response) {
		handleResponse(userResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.listView.onLoadMoreComplete();
	}
	
	public void handleResponse(RecommendUserInfoResp userResp, Response response) {
		// The load-more state ends first, so the list can trigger again whatever the response
		// holds.
		activity.listView.onLoadMoreComplete();
		if (userResp != null) {
			if (userResp.isValid()) {
				List<CqRecommendOrNearUserVO> userList = userResp.getRecommendUsers();
				// Both paging values come from the same response, so the next request continues
				// from this page.
				activity.userCursor = userResp.getFlag();
				activity.searchKeyword = userResp.getMinId();
				activity.adapter.appendUsers(userList);
				activity.adapter.notifyDataSetChanged();
			}
			// An empty page clears both paging values and keeps the users already shown.
			if (userResp.successButNoData()) {
				activity.searchKeyword = "";
				activity.userCursor = "";
			}
		}
	}
}
