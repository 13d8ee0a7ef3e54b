/*
 * Reloads the recommended-user list from its first page, dismissing the loading dialog and the
 * refresh indicator on success and failure alike.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.CqRecommendOrNearUserVO;
import com.obrirel.cangqu.protocol.mode.RecommendUserInfoResp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class LookupMoreUserRefreshCallback implements Callback<RecommendUserInfoResp> {

	final LookupMoreUserActivity activity;
	
	LookupMoreUserRefreshCallback(LookupMoreUserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void success(RecommendUserInfoResp userResp, Response response) {
		handleResponse(userResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.dismissLoadingDialog();
		activity.refreshLayout.setRefreshing(false);
	}
	
	public void handleResponse(RecommendUserInfoResp userResp, Response response) {
		activity.dismissLoadingDialog();
		activity.refreshLayout.setRefreshing(false);
		// Only a non-null, valid response replaces the users and both paging values; otherwise the
		// old list and values stay.
		if (userResp != null && userResp.isValid()) {
			List<CqRecommendOrNearUserVO> userList = userResp.getRecommendUsers();
			activity.userCursor = userResp.getFlag();
			activity.searchKeyword = userResp.getMinId();
			// replaceUsers swaps the whole list, unlike the appendUsers call used when loading
			// more.
			activity.adapter.replaceUsers(userList);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
