/*
 * Handles the reply to the follow-all request from RecommendActivity. Success and failure both
 * dismiss the activity's loadingDialog first. A result with resultCode 0 shows a success dialog
 * whose FollowAllDismissListener moves on to the label screen. Anything else shows a retry
 * message.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FollowAllCallback implements Callback {

    final RecommendActivity activity;

    FollowAllCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    public void onFollowAllResult(CommonResp result, Response response) {
        activity.loadingDialog.dismiss();
        // A null body and any nonzero resultCode are treated alike, so only an explicit 0 counts
        // as success.
        if (result != null && result.resultCode == 0) {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_success, "全部关注成功！",
                    1500, false, new FollowAllDismissListener(this));
        } else {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, "操作失败，请重试！",
                    1500, true, null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loadingDialog.dismiss();
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_failed, "操作失败，请重试！",
                1500, true, null);
    }

    @Override
    public void success(Object o, Response response) {
        onFollowAllResult((CommonResp) o, response);
    }
}
