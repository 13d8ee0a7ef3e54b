package com.obrirel.cangqu.widget;

/**
 * States of the load-more footer, from idle through loading to finished.
 */
enum LoadMoreState {
    LV_NORMAL,      // nothing happen
    LV_LOADING,     // on loading
    LV_OVER         // load over
}
