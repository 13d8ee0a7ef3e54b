/*
 * Retrofit callback for a comment request answered with a plain CommonResp; it shows a two-second
 * success or failure dialog. A zero resultCode sets the activity's mode to -1 and hands completion
 * to CommonCommentDialogCallback, which returns that mode and finishes the activity.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;

class CommonCommentCallback implements Callback<CommonResp> {

    final AddCommentActivity activity;

    CommonCommentCallback(AddCommentActivity activity) {
        this.activity = activity;
    }

    public void handleCommonResult(CommonResp resp, retrofit.client.Response response) {
        // A null body or non-zero resultCode shows the error dialog with no completion listener,
        // so the activity stays open.
        if (resp != null && resp.resultCode == 0) {
            activity.mode = -1;
            RegionPickerDialogs.showTimedDialog(activity.hostContext, R.drawable.ic_action_success,
                    activity.hostContext.getResources().getString(R.string.last_action_success_text), 2000, false, new CommonCommentDialogCallback(this));
        } else {
            RegionPickerDialogs.showTimedDialog(activity.hostContext, R.drawable.error,
                    activity.hostContext.getResources().getString(R.string.last_action_failed_text), 2000, true, null);
        }
    }

    @Override
    public void success(CommonResp commonResp, retrofit.client.Response response) {
        handleCommonResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // Transport errors show the same error dialog, and mode is left as it was.
        RegionPickerDialogs.showTimedDialog(activity.hostContext, R.drawable.error,
                activity.hostContext.getResources().getString(R.string.last_action_failed_text), 2000, true, null);
    }
}
