/*
 * Staggered-grid layout manager that reports to a PageCallback how much of each vertical scroll
 * request was left unscrolled. The listener must be set before any scroll, since it is called
 * directly.
 */
package com.obrirel.cangqu.layout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.obrirel.cangqu.scroll.PageCallback;

public class ObservableStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    //滑动回调接口
    private PageCallback scrollListener;

    public void setScrollListener(PageCallback scrollListener){
        this.scrollListener=scrollListener;
    }

    protected ObservableStaggeredGridLayoutManager() {
        // A single vertical span.
        super(1, VERTICAL);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrollRange = super.scrollVerticallyBy(dy, recycler,state);
        // For example, dy 40 with 25 scrolled reports 15 to the callback.
        int overScroll = dy - scrollRange;
        scrollListener.onPage(overScroll);
        return scrollRange;
    }
}
