/*
 * Body of the background thread that PublishCenterActionListener starts; it calls loadMore on the
 * activity reached through that listener.
 */
package com.obrirel.cangqu.user;

/**
 * 加载数据操作
 * 
 */
class PublishCenterActionRunnable implements Runnable {
	
	final PublishCenterActionListener listener;
	
	PublishCenterActionRunnable(PublishCenterActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.loadMore();
	}
	
}
