/*
 * Broadcasts publish status as the publish RecyclerView scrolls: scrolling up sends false and
 * scrolling down sends true. Page-load events from the base listener are ignored, so onLoadPage
 * does nothing here.
 */
package com.obrirel.cangqu.user;

import android.support.v7.widget.RecyclerView.LayoutManager;

import com.obrirel.cangqu.scroll.RecyclerLoadMoreListener;
import com.obrirel.cangqu.utils.Utils;

/**
 * RecyclerView滚动监听器
 * 
 */
class PublishCenterScrollListener extends RecyclerLoadMoreListener {

	final UserPublishCenter activity;
	
	PublishCenterScrollListener(UserPublishCenter activity, LayoutManager layoutManager) {
		super(layoutManager);
		this.activity = activity;
	}

	@Override
	public void onScrollUp() {
		Utils.sendPublishStatusBroadcast(false);
	}

	@Override
	public void onScrollDown() {
		Utils.sendPublishStatusBroadcast(true);
	}

	@Override
	public void onLoadPage(int page) {
		// ignore
	}

}
