/*
 * Replaces the magic-shop list with the first page from a pull-to-refresh request. The refresh
 * spinner stops on either success or failure.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.MagicShopListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 下拉刷新回调
 * 
 */
class MagicShopRefreshCallback implements Callback {
	
	final UserMagicShopActivity activity;
	
	MagicShopRefreshCallback(UserMagicShopActivity activity) {
		this.activity = activity;
	}
	
	public void onMagicShopLoaded(MagicShopListResp resp, Response response) {
		activity.refreshLayout.setRefreshing(false);
		// A valid reply clears and refills products and resets cursor to the page's minimum id.
		// tipView shows the shell count read from the first item, so a valid reply must hold at
		// least one item or get(0) throws.
		if (resp != null && resp.isValidData()) {
			activity.products.clear();
			activity.products.addAll(resp.getMagicShopList());
			activity.cursor = resp.getMinId();
			activity.tipView.setText(resp.getMagicShopList().get(0).getUserShellCount() + "");
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void success(Object obj, Response response) {
		this.onMagicShopLoaded((MagicShopListResp) obj, response);
	}

}
