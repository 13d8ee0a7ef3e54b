/*
 * RecyclerView grid layout manager that reports to a PageCallback any part of a vertical scroll it
 * could not perform. The listener must be set before the first scroll, because it is called
 * directly.
 */
package com.obrirel.cangqu.layout;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obrirel.cangqu.scroll.PageCallback;

public class ObservableGridLayoutManager extends GridLayoutManager {

    //滑动回调接口
    private PageCallback scrollListener;

    public void setScrollListener(PageCallback scrollListener) {
       this.scrollListener= scrollListener;
    }

    protected ObservableGridLayoutManager() {
        // Uses a null context and a span count of 1.
        super(null, 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrollRange = super.scrollVerticallyBy(dy, recycler,state);


        // For example, dy 50 with 30 actually scrolled reports 20; a full scroll reports 0.
        int overScroll = dy - scrollRange;
        scrollListener.onPage(overScroll);
        return scrollRange;
    }
}
