/*
 * Each time load-more fires, this starts UserPublishCenter's loadMore on a new background thread.
 * Refresh events are ignored here.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.LoadMoreListener;

/**
 * 加载更多数据
 * 
 */
class PublishCenterActionListener implements LoadMoreListener {
	
	final UserPublishCenter activity;
	
	PublishCenterActionListener(UserPublishCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// ignore
	}

	@Override
	public void onLoadMore() {
		new Thread(new PublishCenterActionRunnable(this)).start();
	}
	
}
