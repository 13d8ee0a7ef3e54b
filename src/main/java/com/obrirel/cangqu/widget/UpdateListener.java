package com.obrirel.cangqu.widget;

/**
 * Callback for loading the next page of a list.
 */
public abstract interface UpdateListener {

    public abstract void onLoadMore();

}
