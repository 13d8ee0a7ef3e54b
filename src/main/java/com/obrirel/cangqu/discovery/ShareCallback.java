/*
 * Turns the server's share content for an answer into a launch of UserShareActivity. Both outcomes
 * dismiss the loading indicator first. A null, invalid or failed response shows a timed failure
 * dialog instead. On success, the title and URL from resultMap go into the intent as common share
 * extras, an analytics event is recorded, and the share screen is started.
 */
package com.obrirel.cangqu.discovery;

import android.content.Intent;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.ShareResp;
import com.obrirel.cangqu.user.UserShareActivity;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.umeng.analytics.MobclickAgent;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ShareCallback implements Callback<ShareResp> {
    final AnswerEntityDetailActivity activity;

    ShareCallback(AnswerEntityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(ShareResp shareResp, Response response) {
        activity.dismissLoading();
        // The null check comes first, so isValid is never called on a null response.
        if (shareResp != null && shareResp.isValid()) {
            Intent intent = new Intent();
            intent.setClass(activity, UserShareActivity.class);
            intent.putExtra("shareType",
                    "commonShareType");
            intent.putExtra("commonShareTitle",
                    shareResp.resultMap.getShareTitle());
            intent.putExtra("commonShareUrl",
                    shareResp.resultMap.getShareUrl());
            // The image URL extra is always an empty string here; only the title and the URL come
            // from the server.
            intent.putExtra("commonShareImageUrl", "");
            // This event is logged with the application context only on the success path, so
            // failed fetches are not counted as share taps.
            MobclickAgent.onEvent(
                    CangquApplication.getAppContext(),
                    "tapShareAnswerButton");
            activity.startActivity(intent);
        } else {
            RegionPickerDialogs.showTimedDialog(activity,
                    R.drawable.ic_dialog_fail, "获取分享内容失败", 1500, true, null);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.dismissLoading();
        RegionPickerDialogs.showTimedDialog(activity,
                R.drawable.ic_dialog_fail, "获取分享内容失败", 1500, true, null);
    }
}
