/*
 * Linear RecyclerView layout manager that reports the unscrolled part of each vertical scroll
 * request to a PageCallback. setScrollListener must be called before scrolling starts, since the
 * callback is called directly.
 */
package com.obrirel.cangqu.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obrirel.cangqu.scroll.PageCallback;

public class ObservableLinearLayoutManager extends LinearLayoutManager {

    //滑动回调接口
    private PageCallback scrollListener;

    public ObservableLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollListener(PageCallback scrollListener){
        this.scrollListener=scrollListener;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrollRange = super.scrollVerticallyBy(dy, recycler, state);
        // For example, requesting dy -80 at the top with 0 scrolled reports -80; a full scroll
        // reports 0.
        int overScroll = dy - scrollRange;
        scrollListener.onPage(overScroll);
        return scrollRange;
    }
}
