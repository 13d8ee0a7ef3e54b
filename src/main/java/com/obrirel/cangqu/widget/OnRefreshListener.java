package com.obrirel.cangqu.widget;

/**
 * Callbacks of {@link VPullListView}: pull-down refresh and load-more at the footer.
 */
public interface OnRefreshListener {

    void onRefresh();

    void onLoadMore();
}
