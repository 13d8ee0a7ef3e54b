/*
 * Removes a publish from UserPublishCenter when a broadcast arrives carrying it as the
 * Serializable extra publishDetail. An intent with no extras throws, and a missing key passes null
 * to deletePublish.
 */
package com.obrirel.cangqu.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

/**
 * 接收发布删除的广播<br>
 * 
 */
class PublishBroadcastReceiver extends BroadcastReceiver {

	final UserPublishCenter activity;
	
	PublishBroadcastReceiver(UserPublishCenter activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		CqPublishVOV2 po = (CqPublishVOV2) intent.getExtras().getSerializable("publishDetail");
		activity.deletePublish(po);
	}

}
