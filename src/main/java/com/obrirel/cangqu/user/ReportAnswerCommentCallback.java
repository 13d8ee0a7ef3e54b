/*
 * Handles the reply to ReportController.reportAnswerComment2. It holds the LoadingDialog given by
 * the caller and dismisses it on every outcome. Success shows a confirmation whose
 * ReportAnswerCommentDismissListener finishes the reporting activity; failure shows an error
 * dialog and leaves the screen open.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ReportAnswerCommentCallback implements Callback {

    final ReportController controller;
    final LoadingDialog dialog;

    ReportAnswerCommentCallback(ReportController controller, LoadingDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    public void onAnswerCommentReportResult(CommonResp commonResp, Response response) {
        dialog.dismiss();
        // A null body counts as failure, as does any nonzero resultCode. Only 0 leads to the
        // success dialog that closes the screen.
        if (commonResp == null || commonResp.resultCode != 0) {
            RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_failed, "举报评论发送失败",
                    2000, true, null);
        } else {
            RegionPickerDialogs.showTimedDialog(controller.context, R.drawable.icon_dialog_success, "举报评论发送成功",
                    1500, false, new ReportAnswerCommentDismissListener(this));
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
        onAnswerCommentReportResult((CommonResp) o, response);
    }
}
