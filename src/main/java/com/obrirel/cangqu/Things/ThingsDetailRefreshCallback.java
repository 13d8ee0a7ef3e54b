/*
 * Handles the reply to a first-page request. On success it replaces the shared list and cursor and
 * re-points both adapters. On any outcome it stops the spinner and dismisses the loading dialog.
 */
package com.obrirel.cangqu.Things;

import com.obrirel.cangqu.protocol.mode.PubInfoInLabelResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ThingsDetailRefreshCallback implements Callback {
	
	final ThingsDetailActivity activity;
	
	ThingsDetailRefreshCallback(ThingsDetailActivity activity) {
		this.activity = activity;
	}

	public void handleFirstPage(PubInfoInLabelResp resp, Response response) {
		activity.setRefreshing(false);
		activity.dismissLoadingDialog();
		// On a missing or invalid reply, the rows already shown stay as they were.
		if (resp != null && resp.isValid()) {
			// The list object itself is replaced, not filled in place. This is why both adapter
			// refresh calls after it are needed.
			activity.publishes = resp.getPublishList();
			activity.minId = resp.getMinId();
			activity.refreshGridAdapter();
			activity.refreshRecyclerAdapter();
		}
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.setRefreshing(false);
		activity.dismissLoadingDialog();
	}

	@Override
	public void success(Object result, Response response) {
		handleFirstPage((PubInfoInLabelResp) result, response);
	}
}
