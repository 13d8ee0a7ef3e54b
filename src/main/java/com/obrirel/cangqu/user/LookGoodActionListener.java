/*
 * Bridges the list widget's load-more event to UserLookGoodActivity by calling its loadMore on
 * every onLoadMore.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.UpdateListener;

class LookGoodActionListener implements UpdateListener {

    final UserLookGoodActivity activity;

    LookGoodActionListener(UserLookGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMore();
    }
}
