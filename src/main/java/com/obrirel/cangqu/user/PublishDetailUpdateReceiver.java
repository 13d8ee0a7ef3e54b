/*
 * When a broadcast arrives, takes the serialized item under "publishDetail" and hands it to
 * UserLookGoodActivity.replacePublish, then redraws the adapter. The intent must carry extras,
 * because a null getExtras result is dereferenced directly.
 */
package com.obrirel.cangqu.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

// 收到图片详情广播后，替换缓存中的对应项
class PublishDetailUpdateReceiver extends BroadcastReceiver {

    final UserLookGoodActivity activity;

    PublishDetailUpdateReceiver(UserLookGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CqPublishVOV2 replacePublishItem = (CqPublishVOV2) intent.getExtras()
                .getSerializable("publishDetail");
        activity.replacePublish(replacePublishItem);
        activity.adapter.notifyDataSetChanged();
    }
}
