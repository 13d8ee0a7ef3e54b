/*
 * Handles the Retrofit response to a phone number change request made from MyPhoneNumberActivity.
 * A successful body is cast to HtmlResp and leads to one of three outcomes: a confirm dialog, a
 * WebviewActivity payment page, or the activity's error view. The loading dialog is dismissed
 * first on both the success and failure paths, so it never outlives the request.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.protocol.mode.HtmlResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MyPhoneNumberCallback implements Callback {
    final MyPhoneNumberActivity activity;

    MyPhoneNumberCallback(MyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    public void handleResult(HtmlResp data, Response response) {
        this.activity.loadingDialog.dismiss();
        if (data == null) {
            this.activity.showLoadError();
        } else if (data.resultCode == -3) {
            RegionPickerDialogs.showConfirmDialog(this.activity, data.message, new MyPhoneNumberDialogListener(this));
        } else if (data.isValidData()) {
            this.activity.paymentParams = data.getPaymentRequestParam();
            if (this.activity.paymentParams != null) {
                Intent intent = new Intent(this.activity, WebviewActivity.class);
                intent.putExtra("PaymentVO", this.activity.paymentParams);
                intent.putExtra("PaymentTitle", "修改手机号码");
                this.activity.startActivity(intent);
            } else {
                this.activity.showLoadError();
            }
        } else {
            this.activity.showLoadError();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.activity.loadingDialog.dismiss();
        this.activity.showLoadError();
    }

    @Override
    public void success(Object o, Response response) {
        handleResult((HtmlResp) o, response);
    }
}
