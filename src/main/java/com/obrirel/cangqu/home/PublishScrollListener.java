/*
 * Scroll listener for the publish list that broadcasts the scroll direction through
 * Utils.sendPublishStatusBroadcast, true when scrolling down and false when scrolling up; it does
 * nothing when asked to load a page.
 */
package com.obrirel.cangqu.home;

import android.support.v7.widget.RecyclerView;

import com.obrirel.cangqu.utils.Utils;

class PublishScrollListener extends com.obrirel.cangqu.scroll.RecyclerLoadMoreListener {

    final PublishListFragment fragment;

    PublishScrollListener(PublishListFragment fragment, RecyclerView.LayoutManager llm) {
        super(llm);
        this.fragment = fragment;
    }

    @Override
    public void onScrollDown() {
        Utils.sendPublishStatusBroadcast(true);
    }

    @Override
    public void onScrollUp() {
        Utils.sendPublishStatusBroadcast(false);
    }

    @Override
    public void onLoadPage(int i) {

    }
}
