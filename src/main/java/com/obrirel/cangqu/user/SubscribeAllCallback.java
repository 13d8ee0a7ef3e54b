/*
 * Handles the reply to the subscribe-all request from RecommendLabelActivity. Both outcomes
 * dismiss the activity's loadingDialog first. A resultCode of 0 shows a success dialog whose
 * SubscribeAllDismissListener opens MainActivity; a null body, a nonzero code or a transport error
 * shows a retry message.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SubscribeAllCallback implements Callback {

    final RecommendLabelActivity activity;

    SubscribeAllCallback(RecommendLabelActivity activity) {
        this.activity = activity;
    }

    public void onSubscribeAllResult(CommonResp commonResp, Response response) {
        activity.loadingDialog.dismiss();
        // The null check comes first, so a missing body falls into the retry branch instead of
        // reading resultCode.
        if (commonResp != null && commonResp.resultCode == 0) {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.icon_dialog_success, "全部订阅成功！",1500, false, new SubscribeAllDismissListener(this));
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
        onSubscribeAllResult((CommonResp) o, response);
    }
}
