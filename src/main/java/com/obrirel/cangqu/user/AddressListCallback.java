/*
 * Appends the next page of order addresses to UserAddressActivity when a request completes, and
 * stores the response's minimum id as the keyword. Both success and failure first end the list
 * view's load-more state; failure changes nothing else.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.OrderAddressResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AddressListCallback implements Callback<OrderAddressResp> {

    final UserAddressActivity userAddressActivity;

    AddressListCallback(UserAddressActivity activity) {
        this.userAddressActivity = activity;
    }

    @Override
    public void success(OrderAddressResp orderAddressResp, Response response) {
        onAddressListLoaded(orderAddressResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        userAddressActivity.listView.onLoadMoreComplete();
    }

    /**
     * Valid data is appended, not replaced, so a page of 5 after 10 held leaves 15 addresses. A
     * success with no data sets keyword to "".
     */
    public void onAddressListLoaded(OrderAddressResp orderAddressResp, Response response) {
        userAddressActivity.listView.onLoadMoreComplete();

        if (orderAddressResp != null) {
            if (orderAddressResp.isValidData()) {
                userAddressActivity.addresses.addAll(orderAddressResp.getOrderList());
                userAddressActivity.keyword = orderAddressResp.getMinId();
                userAddressActivity.adapter.notifyDataSetChanged();
            }
            if (orderAddressResp.isSuccessButNoData()) {
                userAddressActivity.keyword = "";
            }
        }
    }
}
