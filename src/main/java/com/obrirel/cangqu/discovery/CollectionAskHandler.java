/*
 * Turns message codes from the question-submit flow into toasts on the application context. Code 0
 * reports a failed submit and code 1 a failed image upload; any other code shows nothing.
 */
package com.obrirel.cangqu.discovery;

import android.os.Handler;
import android.os.Message;

import com.obrirel.cangqu.utils.Utils;

/**
 * 问题提交的消息处理器
 */
class CollectionAskHandler extends Handler {
    final CollectionAskActivity activity;

    CollectionAskHandler(CollectionAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //提交失败
            case 0:
                Utils.showToast(activity.getApplicationContext(), "提交失败");
                break;
            // Case 1 falls through into default, which only breaks.
            case 1:
                Utils.showToast(activity.getApplicationContext(), "上传图片失败");
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
