/*
 * Handles a load-more reply for UserPublishCenter, calling stopRefreshing on both success and
 * failure.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 加载更多回调
 * 
 */
class PublishCenterLoadMoreCallback implements Callback {
	
	final UserPublishCenter activity;
	
	PublishCenterLoadMoreCallback(UserPublishCenter activity) {
		this.activity = activity;
	}
	
	public void onPublishesPageLoaded(PublishResp resp, Response response) {
		activity.stopRefreshing();
		if (resp != null) {
			// A valid page replaces publishList with just that page, appends it to the adapter's
			// publishes and moves lastPublishId to its minimum id. A success with no data clears
			// lastPublishId. Afterward, publishList holds only the latest page.
			if (resp.isValidData()) {
				activity.publishList = resp.getPublishList();
				activity.lastPublishId = resp.getMinId();
				activity.publishAdapter.publishes.addAll(activity.publishList);
				activity.publishAdapter.notifyDataSetChanged();
			}
			if (resp.isSuccessButNoData()) {
				activity.lastPublishId = "";
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.stopRefreshing();
	}

	@Override
	public void success(Object obj, Response response) {
		onPublishesPageLoaded((PublishResp) obj, response);
	}
	
}
