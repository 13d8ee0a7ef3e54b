/*
 * Handles the reply to an investment request from InvestmentActivity. After dismissing the loading
 * dialog, it shows the load error on a null reply, offers the complete-info dialog on result code
 * -3, and opens WebviewActivity with the payment parameters when the data is valid. Unlike the
 * recharge and withdrawal callbacks, a reply that is not valid also shows the server's message in
 * a timed dialog.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.HtmlResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InvestmentCallback implements Callback {

    final InvestmentActivity activity;

    InvestmentCallback(InvestmentActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(HtmlResp resp, Response response) {
        activity.loadingDialog.dismiss();
        if (resp == null) {
            activity.showLoadError();
        } else {
            // -3: user info has to be completed first
            if (resp.resultCode == -3) {
                RegionPickerDialogs.showConfirmDialog(activity, resp.message, new InvestmentCompleteInfoListener(this));
            }
            if (resp.isValidData()) {
                if (resp.getPaymentRequestParam() != null) {
                    Intent intent = new Intent(activity, WebviewActivity.class);
                    intent.putExtra("PaymentVO", resp.getPaymentRequestParam());
                    intent.putExtra("PaymentTitle", "投资");
                    activity.startActivity(intent);
                } else {
                    activity.showLoadError();
                }
            } else {
                // A -3 reply that is also not valid reaches this branch as well, so the user can
                // see both the confirm dialog and this timed message.
                RegionPickerDialogs.showTimedDialog(activity, R.mipmap.icon_info, resp.message, 2000, true, null);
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
