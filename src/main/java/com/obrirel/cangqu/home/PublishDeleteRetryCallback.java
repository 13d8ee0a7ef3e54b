/*
 * Retrofit callback for a repeated delete request on a comment list position. With a zero
 * resultCode, updateCommentList removes that position. A nonzero code, a null body or a network
 * error shows the fail-icon dialog for 1500 ms.
 */
package com.obrirel.cangqu.home;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PublishDeleteRetryCallback implements Callback<CommonResp> {
    final PublishEntityDetailActivity activity;
    /**
     * The list position given by the caller, which handleResponse passes straight to
     * updateCommentList.
     */
    final int position;

    PublishDeleteRetryCallback(PublishEntityDetailActivity activity,int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        handleResponse(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        RegionPickerDialogs.showTimedDialog(activity, R.drawable.dialog_fail,"删除失败", 1500,true,null);
    }

    public void handleResponse(CommonResp commonResp, Response response) {
        if(commonResp != null && commonResp.resultCode == 0) {
            activity.updateCommentList(position);
        } else {
            RegionPickerDialogs.showTimedDialog(activity, R.drawable.dialog_fail,"删除失败", 1500,true,null);
        }

    }
}
