/*
 * Shows failure toasts for RegisterSupplementActivity. The avatar callbacks set what to 0 and
 * NicknameSaveCallback sets it to 1 before sending the activity's message.
 */
package com.obrirel.cangqu.user;

import android.os.Handler;
import android.os.Message;

import com.obrirel.cangqu.utils.Utils;

/** shows a toast when the avatar (0) or nickname (1) update fails */

class SupplementHandler extends Handler{

    final RegisterSupplementActivity activity;

    SupplementHandler(RegisterSupplementActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than 0 and 1 show nothing.
        switch (msg.what) {
            case 0:
                Utils.showToast(activity.getApplicationContext(), "头像更新失败");
                break;
            case 1:
                Utils.showToast(activity.getApplicationContext(), "昵称更新失败，请重试！");
                break;
        }
        super.handleMessage(msg);
    }
}
