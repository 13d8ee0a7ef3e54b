/*
 * Loads the saved delivery addresses for ConfirmOrderActivity. The loading dialog is dismissed in
 * every outcome. A failed request or a reply without valid data reveals the add-address prompt,
 * while valid data is appended to the activity's address list and a default is then chosen.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

import com.obrirel.cangqu.protocol.mode.OrderAddressResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderAddressCallback implements Callback<OrderAddressResp> {
    final ConfirmOrderActivity activity;

    OrderAddressCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(OrderAddressResp orderAddressResp, Response response) {
        handleAddressResult(orderAddressResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // 当地址加载失败時，显示新增地址的文字提示
        activity.addAddressText.setVisibility(View.VISIBLE);
        activity.loadingDialog.dismiss();
    }

    public void handleAddressResult(OrderAddressResp orderAddressResp, Response response) {
        activity.loadingDialog.dismiss();
        // A null reply only dismisses the dialog; neither the addresses nor the prompt change.
        if (orderAddressResp != null) {
            if (orderAddressResp.isValidData()) {
                // The new entries are added before selectDefaultAddress runs, so it chooses from
                // the updated list.
                activity.addresses.addAll(orderAddressResp.getOrderList());
                activity.selectDefaultAddress();
            } else {
                // 当地址加载失败時，显示新增地址的文字提示
                activity.addAddressText.setVisibility(View.VISIBLE);
            }
        }
    }
}
