/*
 * Retrofit callback for a comment publish request: it dismisses the loading dialog, then shows a
 * two-second success or failure dialog. On success it sets the activity's mode to -1, and once the
 * success dialog completes, CommentPublishDialogCallback returns that mode as the result and
 * finishes the activity.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.CommentPublishResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;

class CommentPublishCallback implements Callback<CommentPublishResp> {

    final AddCommentActivity activity;

    CommentPublishCallback(AddCommentActivity activity) {
        this.activity = activity;
    }

    public void handlePublishResult(CommentPublishResp resp, retrofit.client.Response response) {
        activity.loadingDialog2.dismiss();
        // A null body or any non-zero resultCode counts as failure; mode is left unchanged and the
        // error dialog gets no completion listener, so the activity stays open.
        if (resp != null && resp.resultCode == 0) {
            activity.mode = -1;
            RegionPickerDialogs.showTimedDialog(activity.hostContext, R.drawable.ic_action_success,
                    activity.hostContext.getResources().getString(R.string.last_action_success_text), 2000, false, new CommentPublishDialogCallback(this));
        } else {
            RegionPickerDialogs.showTimedDialog(activity.hostContext, R.drawable.error,
                    activity.hostContext.getResources().getString(R.string.last_action_failed_text), 2000, true, null);
        }
    }

    @Override
    public void success(CommentPublishResp commentPublishResp, retrofit.client.Response response) {
        handlePublishResult(commentPublishResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // Network or conversion errors take the same failure path as a non-zero resultCode, after
        // the loading dialog is dismissed.
        activity.loadingDialog2.dismiss();
        RegionPickerDialogs.showTimedDialog(activity.hostContext, R.drawable.error,
                activity.hostContext.getResources().getString(R.string.last_action_failed_text), 2000, true, null);
    }
}
