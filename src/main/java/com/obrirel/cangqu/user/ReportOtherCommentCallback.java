/*
 * Handles the reply to ReportController.reportOtherComment2. The caller's LoadingDialog is
 * dismissed on every path. A resultCode of 0 shows a success dialog whose
 * ReportOtherCommentDismissListener finishes the activity; any other code, or a transport error,
 * shows a failure dialog.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ReportOtherCommentCallback implements Callback {

    final ReportController controller;
    final LoadingDialog dialog;

    ReportOtherCommentCallback(ReportController controller, LoadingDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    public void onOtherCommentReportResult(CommonResp commonResp, Response response) {
        // Dismissing first keeps the loading dialog from staying on top of the result dialog.
        dialog.dismiss();
        if (commonResp.resultCode == 0) {
            RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_success, "举报评论发送成功",
                    1500, false, new ReportOtherCommentDismissListener(this));
        } else {
            RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_failed, "举报评论发送失败",
                    2000, true, null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        dialog.dismiss();
        RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_failed, "举报评论发送失败",
                2000, true, null);
    }

    @Override
    public void success(Object o, Response response) {
        onOtherCommentReportResult((CommonResp) o, response);
    }
}
