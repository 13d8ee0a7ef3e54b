package com.obrirel.cangqu.widget;

/**
 * States of the pull-to-refresh header as the user drags and releases.
 */
enum PullRefreshState {
    LV_NORMAL,              // nothing happen
    LV_PULL_REFRESH,        // pull down
    LV_RELEASE_REFRESH,     // ready to refresh on release
    LV_LOADING,             // on loading
    LV_LOCING,
}
