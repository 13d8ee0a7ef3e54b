/*
 * Handles the reply to a recharge request from FundManagerActivity, in the same way as the
 * asset-center recharge callback. The loading dialog is dismissed first. A null reply or a
 * transport failure shows the load error. Result code -3 raises a confirm dialog that leads to
 * CompleteUserInfoActivity. Valid data with payment parameters opens WebviewActivity with a
 * recharge title.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.protocol.mode.HtmlResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RechargeCallback implements Callback {

    final FundManagerActivity activity;

    RechargeCallback(FundManagerActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(HtmlResp resp, Response response) {
        activity.loadingDialog.dismiss();
        if (resp == null) {
            activity.showLoadError();
        } else {
            // -3: user info has to be completed first
            if (resp.resultCode == -3) {
                // The dialog is raised without returning, so the same reply is still checked for
                // valid data below.
                RegionPickerDialogs.showConfirmDialog(activity, resp.message, new RechargeCompleteInfoListener(this));
            }
            if (resp.isValidData()) {
                if (resp.getPaymentRequestParam() != null) {
                    Intent intent = new Intent(activity, WebviewActivity.class);
                    intent.putExtra("PaymentVO", resp.getPaymentRequestParam());
                    intent.putExtra("PaymentTitle", "充值");
                    activity.startActivity(intent);
                } else {
                    // Valid data lacking payment parameters is treated like a failed load.
                    activity.showLoadError();
                }
            }
        }
    }

    @Override
    public void success(Object obj, Response response) {
        handleResponse((HtmlResp) obj, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadingDialog.dismiss();
        activity.showLoadError();
    }
}
