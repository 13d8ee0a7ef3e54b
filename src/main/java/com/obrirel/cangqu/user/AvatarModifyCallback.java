/*
 * This is the second stage of the avatar update. It handles the server's reply to modifyAvatar,
 * which AvatarUploadCallback issues after the image upload, and reaches RegisterSupplementActivity
 * through that callback's activity field. The loading dialog is hidden in every outcome. On
 * success it shows a dialog and puts the new image on the avatar view. A network failure or a
 * nonzero resultCode sends message code 0 to the activity's handler, the code SupplementHandler
 * maps to the avatar-failure toast.
 */
package com.obrirel.cangqu.user;

import android.net.Uri;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AvatarModifyCallback implements Callback<CommonResp>{

    final AvatarUploadCallback uploadCallback;
    /**
     * URL returned by the upload, kept so the avatar view can show it once the server accepts it.
     */
    final String imageUrl;

    AvatarModifyCallback(AvatarUploadCallback uploadCallback, String imageUrl){
        this.uploadCallback=uploadCallback;
        this.imageUrl=imageUrl;
    }

    @Override
    public void success(CommonResp commonResp, Response response) {
        handleAvatarResult(commonResp, response);
    }

    @Override
    public void failure(RetrofitError error) {
        uploadCallback.activity.dismissLoadingDialog();
        uploadCallback.activity.message.what = 0;
        uploadCallback.activity.handler.sendMessage(uploadCallback.activity.message);
    }

    public void handleAvatarResult(CommonResp result, Response response) {
        uploadCallback.activity.dismissLoadingDialog();
        // Only resultCode 0 counts as success; any other code is handled like a network failure.
        if (result.resultCode == 0) {
            RegionPickerDialogs.showTimedDialog(uploadCallback.context, R.drawable.updated, "头像更新成功", 2000, true, null);
            uploadCallback.activity.avatarView.setImageURI(Uri.parse(imageUrl));
        } else {
            uploadCallback.activity.message.what = 0;
            uploadCallback.activity.handler.sendMessage(uploadCallback.activity.message);
        }
    }
}
