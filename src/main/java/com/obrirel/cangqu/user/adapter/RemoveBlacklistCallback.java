/*
 * Finishes a blacklist removal request. A response with resultCode 0 dismisses the progress
 * dialog, shows a timed success dialog, removes the user from the adapter's list and redraws. Any
 * other response, a null one, or a network failure dismisses the dialog and shows a timed failure
 * dialog.
 */
package com.obrirel.cangqu.user.adapter;

import android.app.ProgressDialog;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implemented as a raw Callback, so success receives an Object and casts it to CommonResp.
 */
class RemoveBlacklistCallback implements Callback {

    final BlacklistAdapter owner;

    final ProgressDialog dialog;
    final User user;

    RemoveBlacklistCallback(final BlacklistAdapter owner, final ProgressDialog dialog, final User user) {
        this.owner = owner;
        this.dialog = dialog;
        this.user = user;
    }

    /**
     * 处理回应结果，如果resultCode等于0，证明删除成功，此时要
     * 刷新列表数据.否则提示删除失败
     *
     * @param result 回应结果
     * @param res    服务层回应
     */
    public void handleResult(CommonResp result, Response res) {
        // A null body counts as a failed removal.
        if (result != null && result.resultCode == 0) {
            dialog.dismiss();
            RegionPickerDialogs.showTimedDialog(owner.context, R.drawable.ic_pop_correct, "删除成功", 2000, true, null);

            // The list drops the first entry equal to this user; if none matches, the list is
            // unchanged and is still redrawn.
            owner.users.remove(user);
            owner.notifyDataSetChanged();
        } else {
            dialog.dismiss();
            RegionPickerDialogs.showTimedDialog(owner.context, R.drawable.ic_pop_error, "删除失败", 2000, true, null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        dialog.dismiss();
        RegionPickerDialogs.showTimedDialog(owner.context, R.drawable.ic_pop_error, "删除失败", 2000, true, null);
    }

    @Override
    public void success(Object o, Response response) {
        handleResult((CommonResp) o, response);
    }
}
