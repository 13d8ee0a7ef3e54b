/*
 * Retrofit callback for extra pages of addresses. It always ends the load-more state of
 * addressList. A valid page's order list is appended to addresses and pageCursor moves to that
 * page's minimum id.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.OrderAddressResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ChooseAddressLoadMoreCallback implements Callback<OrderAddressResp> {
	final ChooseAddressActivity activity;

	ChooseAddressLoadMoreCallback(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(OrderAddressResp orderAddressResp, Response response) {
		handleMoreResult(orderAddressResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.addressList.onLoadMoreComplete();
	}

	public void handleMoreResult(OrderAddressResp result, Response response) {
		activity.addressList.onLoadMoreComplete();
		if (result != null) {
			if (result.isValidData()) {
				activity.addresses.addAll(result.getOrderList());
				activity.pageCursor = result.getMinId();
				activity.addressAdapter.notifyDataSetChanged();
			}
			// A success carrying no rows empties pageCursor, recording that the last page has
			// already been fetched.
			if (result.isSuccessButNoData()) {
				activity.pageCursor = "";
			}
		}
	}
}
