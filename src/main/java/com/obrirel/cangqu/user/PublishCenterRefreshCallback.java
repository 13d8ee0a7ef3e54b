/*
 * Refreshes the publish list after a pull-to-refresh. The spinner stops on either outcome, and a
 * valid reply refills publishList in place, hands it to the adapter and resets lastPublishId.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.PublishResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 响应下拉刷新
 * 
 */
class PublishCenterRefreshCallback implements Callback {
	
	final UserPublishCenter activity;
	
	PublishCenterRefreshCallback(UserPublishCenter activity) {
		this.activity = activity;
	}

	public void onPublishesRefreshed(PublishResp resp, Response response) {
		activity.refreshLayout.setRefreshing(false);
		if (resp != null && resp.isValidData()) {
			// publishList is cleared and refilled in place rather than swapped for a new list, so
			// the same object passed to setPublishes holds the new data.
			activity.publishList.clear();
			activity.publishList.addAll(resp.getPublishList());
			activity.publishAdapter.setPublishes(activity.publishList);
			activity.lastPublishId = resp.getMinId();
			activity.recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void success(Object obj, Response response) {
		onPublishesRefreshed((PublishResp) obj, response);
	}
	
}
