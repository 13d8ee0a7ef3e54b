/*
 * Re-fetches the product detail, stops the refresh indicator on success and on failure, and
 * rebinds the screen when the data is valid.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.protocol.mode.MagicShopDetailResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MagicOrderDetailRefreshCallback implements Callback<MagicShopDetailResp> {

	final MagicOrderDetailActivity activity;
	
	MagicOrderDetailRefreshCallback(MagicOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(MagicShopDetailResp detailResp, Response response) {
		handleResponse(detailResp, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		activity.refreshLayout.setRefreshing(false);
	}
	
	public void handleResponse(MagicShopDetailResp detailResp, Response response) {
		activity.refreshLayout.setRefreshing(false);
		if (detailResp != null && detailResp.isValidData()) {
			// The new product replaces the stored one before bindProduct, so the buy and image
			// handlers read the refreshed product.
			activity.product = detailResp.getMagicShopList();
			activity.bindProduct();
		}
	}
}
