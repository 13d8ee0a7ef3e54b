/*
 * This is the first stage of the avatar update. Once the uploader finishes, it sends the uploaded
 * URL to UserService.modifyAvatar, and AvatarModifyCallback handles the reply. An upload failure
 * ends the flow by hiding the dialog and sending message code 0.
 */
package com.obrirel.cangqu.user;

import android.content.Context;

import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.utils.uploader.ImageUploaderCallback;

import java.util.List;

/** sets the uploaded image as the user's avatar */

class AvatarUploadCallback extends ImageUploaderCallback{

    final RegisterSupplementActivity activity;
    final UserService service;
    final Context context;

    AvatarUploadCallback(RegisterSupplementActivity activity, UserService service, Context context){
        this.activity=activity;
        this.service=service;
        this.context=context;
    }

    @Override
    public void onSuccess(List<String> imageUrls) {
        // Only the first URL is used, so the upload must yield at least one; get(0) on an empty
        // list throws.
        String url = imageUrls.get(0);
        service.modifyAvatar(url, new AvatarModifyCallback(this, url));
    }

    @Override
    public void onFailure() {
        activity.dismissLoadingDialog();
        activity.message.what = 0;
        activity.handler.sendMessage(activity.message);
    }
}
