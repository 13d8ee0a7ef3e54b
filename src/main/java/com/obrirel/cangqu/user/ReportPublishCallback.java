/*
 * Handles the reply to ReportController.reportPublish2. It dismisses the caller's LoadingDialog
 * first on both paths. A resultCode of 0 shows a success dialog whose ReportPublishDismissListener
 * closes the activity; any other code, or a transport error, shows a failure dialog.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ReportPublishCallback implements Callback {

    final ReportController controller;
    final LoadingDialog dialog;

    ReportPublishCallback(ReportController controller, LoadingDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    public void onPublishResult(CommonResp commonResp, Response response) {
        dialog.dismiss();
        // Only a zero resultCode counts as success. The failure dialog has no listener, so the
        // screen is left open for another attempt.
        if (commonResp.resultCode == 0) {
            RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_success, "举报发送成功", 1500, false, new ReportPublishDismissListener(this));
        } else {
            RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_failed, "举报发送失败",
                    2000, true, null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        dialog.dismiss();
        RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_failed, "举报发送失败",
                2000, true, null);
    }

    @Override
    public void success(Object o, Response response) {
        onPublishResult((CommonResp) o, response);
    }
}
