package com.obrirel.cangqu.widget;

/**
 * Asks the owner to refresh the list or load the next page.
 */
public interface ListActionListener {

    void onRefresh();

    void onLoadMore();
}
