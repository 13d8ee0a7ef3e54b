/*
 * Handles the reply to an order submitted from ConfirmOrderActivity, dismissing the loading dialog
 * first on every path.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderSubmitCallback implements Callback<SimpleResp> {
    final ConfirmOrderActivity activity;

    OrderSubmitCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(SimpleResp simpleResp, Response response) {
        handleSubmitResult(simpleResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadingDialog.dismiss();
    }

    public void handleSubmitResult(SimpleResp simpleResp, Response response) {
        activity.loadingDialog.dismiss();
        if (simpleResp != null) {
            if (simpleResp.resultCode == 0) { // 订单提交成功,关闭页面
                // On success a 2000 ms dialog is shown, and OrderSubmitDialogListener finishes the
                // activity when it completes.
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.dialog_check, "订单提交成功！", 2000, false, new OrderSubmitDialogListener(this));
            }
            // Code 1 shows the server's own message and keeps the page open. Any other code, a
            // null reply or a failed request shows nothing.
            if (simpleResp.resultCode == 1) {
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.dialog_check, simpleResp.message, 2000, false, null);
            }
        }
    }
}
