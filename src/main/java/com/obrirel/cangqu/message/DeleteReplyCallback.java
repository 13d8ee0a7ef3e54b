/*
 * Retrofit callback for deleting a reply. A non-null reply with resultCode 0 calls the comment
 * screen's removeComment with the stored position, the same call DeleteCommentCallback makes. A
 * network failure, a null reply or any other code shows the 1.5-second failure warning dialog.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteReplyCallback implements Callback<CommonResp> {
    final CommentActivity activity;
    final int position;

    DeleteReplyCallback(CommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        handleDeleteReplyResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.duihuakuang_warning, "删除失败", 1500, true, null);
    }

    public void handleDeleteReplyResult(CommonResp commonResp, Response response) {
        if (commonResp != null && commonResp.resultCode == 0) {
            // Replies are removed through the same method as comments, by list position.
            activity.removeComment(position);
        }else {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.duihuakuang_warning, "删除失败", 1500, true, null);
        }
    }
}
