/*
 * Applies the server's reply to a support or oppose vote on the detail screen, re-enabling the
 * tapped button in every path. Result code 0 marks the answer as decided. For a support vote it
 * then raises and displays the count; for an oppose vote it calls setUnsupported. Any other reply,
 * or a network failure, shows a timed failure dialog.
 */
package com.obrirel.cangqu.discovery;

import android.widget.ImageView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SupportCallback implements Callback<CommonResp> {
    final AnswerEntityDetailActivity activity;
    final ImageView button;
    /**
     * True for a support vote, false for an oppose vote.
     */
    final boolean isSupport;

    SupportCallback(AnswerEntityDetailActivity activity, ImageView button, boolean isSupport) {
        this.activity = activity;
        this.button = button;
        this.isSupport = isSupport;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        button.setEnabled(true);
        // A non-zero code shows the server's own message, while a null body falls back to the same
        // fixed text that failure uses.
        if (commonResp != null && commonResp.resultCode == 0) {
            activity.answer.setIsDecidedBool(true);
            if (isSupport) {
                // For example, a count of 4 becomes 5 and supportCountText shows "5"; an oppose
                // vote leaves the count unchanged.
                activity.answer.setSupportCount(activity.answer.getSupportCount() + 1);
                activity.supportCountText.setText(activity.answer.getSupportCount().toString());
                activity.setSupported(true);
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.ic_dialog_ok, "支持成功", 1500, true, null);
            } else {
                activity.setUnsupported(true);
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.ic_dialog_ok, "反对成功", 1500, true, null);
            }
        } else
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.ic_dialog_fail,
                    commonResp != null ? commonResp.message : "请求失败", 1500, true, null);
    }

    @Override
    public void failure(RetrofitError error) {
        button.setEnabled(true);
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.ic_dialog_fail, "请求失败", 1500, true, null);
    }
}
