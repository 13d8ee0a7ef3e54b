/*
 * Handler that stops the viewer screen's refresh indicator on any message it receives, whatever
 * its what value.
 */
package com.obrirel.cangqu.discovery;

import android.os.Handler;
import android.os.Message;

class LookupMoreViewerHandler extends Handler {

	final LookupMoreViewerActivity activity;

	LookupMoreViewerHandler(LookupMoreViewerActivity activity) {
		// The no-argument Handler constructor binds to the Looper of the thread that creates it.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.refreshLayout.setRefreshing(false);
	}
}
