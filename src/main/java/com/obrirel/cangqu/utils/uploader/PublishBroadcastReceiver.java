package com.obrirel.cangqu.utils.uploader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrirel.cangqu.utils.Utils;

/**
 * Tells the user how a queued post went, on PublishManager's "publishStatusAction" broadcast:
 * publishType 1 sent, 2 failed (the post stays in PublishManager's failed list).
 */
public class PublishBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra("publishType", 0);
        if (status == 1) {
            Utils.showToast(context, "发布成功");
        } else if (status == 2) {
            Utils.showToast(context, "发布失败，已保存草稿");
        }
    }

}
