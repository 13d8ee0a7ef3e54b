/*
 * When run, calls loadMoreComplete on the publish RecyclerView to end its load-more state.
 */
package com.obrirel.cangqu.user;

/**
 * 加载数据
 * 
 */
class PublishCenterLoadRunnable implements Runnable {

	final UserPublishCenter activity;
	
	PublishCenterLoadRunnable(UserPublishCenter activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.recyclerView.loadMoreComplete();
	}
	
}
