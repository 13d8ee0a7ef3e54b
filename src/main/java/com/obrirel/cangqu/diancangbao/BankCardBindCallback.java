/*
 * Handles the reply to a bank-card binding request from MyBankCardActivity. Its branches are
 * mutually exclusive. Null, invalid or parameter-less replies show the load error. Result code -3
 * only raises the complete-info dialog. Valid data opens WebviewActivity with a binding title. The
 * payment parameters are also kept on the activity.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.protocol.mode.HtmlResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class BankCardBindCallback implements Callback {

    final MyBankCardActivity activity;

    BankCardBindCallback(MyBankCardActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(HtmlResp resp, Response response) {
        activity.loadingDialog.dismiss();
        if (resp == null) {
            activity.showLoadError();
        } else if (resp.resultCode == -3) {
            // user info has to be completed first
            RegionPickerDialogs.showConfirmDialog(activity, resp.message, new CompleteUserInfoListener(this));
        } else if (resp.isValidData()) {
            // The parameters are stored on the activity before the null check below. A reply
            // without parameters therefore overwrites any earlier value there with null.
            activity.paymentParams = resp.getPaymentRequestParam();
            if (activity.paymentParams != null) {
                Intent intent = new Intent(activity, WebviewActivity.class);
                intent.putExtra("PaymentVO", activity.paymentParams);
                intent.putExtra("PaymentTitle", "绑定银行卡");
                activity.startActivity(intent);
            } else {
                activity.showLoadError();
            }
        } else {
            activity.showLoadError();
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
