/*
 * Retrofit callback for reloading the address list of ChooseAddressActivity. It stops the refresh
 * spinner on any outcome. Valid data replaces the addresses with the response's order list and
 * sets pageCursor to the minimum id.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.OrderAddressResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ChooseAddressCallback implements Callback<OrderAddressResp> {
	final ChooseAddressActivity activity;

	ChooseAddressCallback(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(OrderAddressResp orderAddressResp, Response response) {
		handleResult(orderAddressResp, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.refreshLayout.setRefreshing(false);
	}

	public void handleResult(OrderAddressResp result, Response response) {
		activity.refreshLayout.setRefreshing(false);
		if (result != null && result.isValidData()) {
			// The old entries are cleared so that a refresh does not duplicate them.
			activity.addresses.clear();
			activity.addresses.addAll(result.getOrderList());
			activity.pageCursor = result.getMinId();
			activity.addressAdapter.notifyDataSetChanged();
		}
	}
}
