package com.obrirel.cangqu.widget;

/**
 * Asks the owner to refresh the list or load the next page, or to hide or show its title bar.
 */
public interface ListActionListener {

    void onRefresh();

    void onLoadMore();

    void onHideTitle();

    void onShowTitle();
}
