/*
 * When a broadcast arrives, takes the serialized item stored under "publishDetail" and passes it
 * to UserLookGoodActivity.removePublish, then tells the adapter to redraw. The intent must carry
 * extras, since getExtras returns null without them and is dereferenced directly.
 */
package com.obrirel.cangqu.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

// 收到图片详情广播后，删除 activity 中缓存数组中的对应项
class PublishDetailReceiver extends BroadcastReceiver {

    final UserLookGoodActivity activity;

    PublishDetailReceiver(UserLookGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CqPublishVOV2 deletePublishItem = (CqPublishVOV2) intent.getExtras()
                .getSerializable("publishDetail");
        activity.removePublish(deletePublishItem);
        activity.adapter.notifyDataSetChanged();
    }
}
