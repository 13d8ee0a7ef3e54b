package com.obrirel.cangqu.widget;

/**
 * Told by {@link VPullListView}, when scrolling stops, whether the list is near its bottom.
 */
public interface OnBottomStateListener {

    void onBottomState(boolean isBottom);
}
