package com.obrirel.cangqu.widget;

/**
 * Notified around page loading, and of the scroll view's new scrollY on each scroll.
 */
public interface PageStateListener {

    void onLoadStart();

    void onLoadEnd();

    void onScrollYChanged(int scrollY);
}
