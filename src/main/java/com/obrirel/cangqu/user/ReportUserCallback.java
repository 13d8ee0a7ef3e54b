/*
 * Handles the reply to ReportController.reportUser2. The caller's LoadingDialog is dismissed on
 * every path. A resultCode of 0 shows a success dialog with ReportUserDismissListener, which
 * finishes the activity; any other code, or a transport error, shows a failure dialog.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ReportUserCallback implements Callback {

    final ReportController controller;
    final LoadingDialog dialog;

    ReportUserCallback(ReportController controller, LoadingDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    public void onUserReportResult(CommonResp commonResp, Response response) {
        dialog.dismiss();
        if (commonResp.resultCode == 0) {
            // This success dialog passes true as its flag, where the other report callbacks pass
            // false.
            RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_success, "举报发送成功", 1500, true, new ReportUserDismissListener(this));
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
        onUserReportResult((CommonResp) o, response);
    }
}
