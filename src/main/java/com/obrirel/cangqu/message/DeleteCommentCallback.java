/*
 * Retrofit callback for deleting a comment. A non-null reply with resultCode 0 removes the comment
 * at the stored position. A network failure, a null reply or any other code shows a 1.5-second
 * warning dialog with a fixed failure text.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DeleteCommentCallback implements Callback<CommonResp> {
    final CommentActivity activity;
    final int position;

    DeleteCommentCallback(CommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        handleDeleteResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.duihuakuang_warning, "删除失败", 1500, true, null);
    }

    public void handleDeleteResult(CommonResp commonResp, Response response) {
        if (commonResp != null && commonResp.resultCode == 0) {
            // position is fixed when the callback is built and is passed unchanged to
            // removeComment.
            activity.removeComment(position);
        }else {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.duihuakuang_warning, "删除失败", 1500, true, null);
        }
    }
}
