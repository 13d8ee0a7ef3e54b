/*
 * Fills UserAddressActivity's address list from the server's reply. The pull-to-refresh spinner
 * stops whether the call succeeds or fails.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.OrderAddressResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** handles the result of asking for a user's address */

class OrderAddressCallback implements Callback<OrderAddressResp> {

    final UserAddressActivity activity;

    OrderAddressCallback(UserAddressActivity activity){
        this.activity=activity;
    }

    @Override
    public void success(OrderAddressResp result, Response response) {
        handleAddressResult(result, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.swipeRefresh.setRefreshing(false);
    }

    public void handleAddressResult(OrderAddressResp result, Response response) {
        activity.swipeRefresh.setRefreshing(false);
        // A null or invalid reply keeps the previous list and keyword, so a failed refresh does
        // not blank the screen.
        if (result != null && result.isValidData()) {
            // The list is cleared before adding, so each valid reply replaces it rather than
            // extending it.
            activity.addresses.clear();
            activity.addresses.addAll(result.getOrderList());
            activity.keyword = result.getMinId();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
