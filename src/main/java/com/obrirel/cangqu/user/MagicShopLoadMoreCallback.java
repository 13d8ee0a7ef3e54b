/*
 * Appends the next page of magic-shop items to UserMagicShopActivity after a load-more request.
 * The list view's load-more state is ended on both success and failure.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.MagicShopListResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 加载更多回调
 * 
 */
class MagicShopLoadMoreCallback implements Callback {
	
	final UserMagicShopActivity activity;
	
	MagicShopLoadMoreCallback(UserMagicShopActivity activity) {
		this.activity = activity;
	}

	public void onMagicShopPageLoaded(MagicShopListResp resp, Response response) {
		activity.listView.onLoadMoreComplete();
		if (resp != null) {
			// A valid page is appended and moves cursor to that page's minimum id. A success reply
			// with no data clears cursor, and a null body changes nothing.
			if (resp.isValidData()) {
				activity.products.addAll(resp.getMagicShopList());
				activity.cursor = resp.getMinId();
				activity.adapter.notifyDataSetChanged();
			}
			if (resp.isSuccessButNoData()) {
				activity.cursor = "";
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		activity.listView.onLoadMoreComplete();
	}

	@Override
	public void success(Object obj, Response response) {
		onMagicShopPageLoaded((MagicShopListResp) obj, response);
	}

}
