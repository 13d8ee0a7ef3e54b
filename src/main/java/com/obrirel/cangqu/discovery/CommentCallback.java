/*
 * Reports the outcome of posting a comment from the comment screen, dismissing the loading toast
 * in every path. A null body or a non-zero result code shows a timed failure dialog asking the
 * user to retry. Only result code 0 shows the success dialog, and that dialog's
 * CommentSuccessListener finishes the screen when it completes.
 */
package com.obrirel.cangqu.discovery;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentCallback implements Callback<CommonResp> {
    final AppreciateCommentActivity activity;

    CommentCallback(AppreciateCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(CommonResp result, Response response) {
        activity.loadingToast.dismiss();
        // A null body gets the same retry message as a server error code, so the user is never
        // left without feedback.
        if (result == null)
            RegionPickerDialogs.showTimedDialog(activity,
                    R.drawable.ic_dialog_fail, "评论失败，请重试！", 1500,
                    true, null);
        else if (result.resultCode == 0)
            RegionPickerDialogs.showTimedDialog(activity,
                    R.drawable.ic_dialog_ok, "评论成功！", 1500, false,
                    new CommentSuccessListener(this));
        else
            RegionPickerDialogs.showTimedDialog(activity,
                    R.drawable.ic_dialog_fail, "评论失败，请重试！", 1500,
                    true, null);
    }

    @Override
    public void failure(RetrofitError error) {
        // A network failure dismisses the toast and shows the same retry message.
        activity.loadingToast.dismiss();
        RegionPickerDialogs.showTimedDialog(activity,
                R.drawable.ic_dialog_fail, "评论失败，请重试！", 1500,
                true, null);
    }
}
