/*
 * Refreshes the identification list screen from its first page: it stops the refresh indicator,
 * replaces the list on valid data and stores the key for the next page. Failure or an empty result
 * shows a 2500 ms error tip.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.IdentifyResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IdentifyListCallback implements Callback<IdentifyResp> {

	final IdentifyAppreciateActivity activity;
	
	IdentifyListCallback(IdentifyAppreciateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(IdentifyResp identifyResp, Response response) {
		handleResponse(identifyResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
		// The tip explains the failure in Chinese and asks the user to refresh; the list itself is
		// kept.
		RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_error, "获取数据失败，请刷新！",
				2500, true, null);
	}

	public void handleResponse(IdentifyResp identifyResp, Response response) {
		activity.refreshLayout.setRefreshing(false);
		if (identifyResp != null) {
			// Valid data clears and refills identifyList, and getMInId becomes the key that
			// load-more requests start from.
			if (identifyResp.isValidData()) {
				activity.identifyList.clear();
				activity.identifyList.addAll(identifyResp.getIdentifyList());
				activity.adapter.notifyDataSetChanged();
				activity.searchKeyword = identifyResp.getMInId();
			}
			// Separate from the check above; an empty result shows a 2500 ms tip and leaves the
			// list and key unchanged.
			if (identifyResp.successButNoData()) {
				RegionPickerDialogs.showTimedDialog(activity, R.drawable.tip_error, "没有数据",
						2500, true, null);
			}
		}
	}
}
