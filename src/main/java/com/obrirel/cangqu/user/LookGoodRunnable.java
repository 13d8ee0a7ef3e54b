/*
 * Turns UserLookGoodActivity's refreshing state on, then loads goods for category 0 or refreshes
 * publishes for category 1; any other category only gets the refreshing state.
 */
package com.obrirel.cangqu.user;

class LookGoodRunnable implements Runnable {

    final UserLookGoodActivity activity;

    LookGoodRunnable(UserLookGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setRefreshing(true);
        if (activity.category == 0) {
            activity.loadGoodsList();
        } else if (activity.category == 1) {
            activity.refreshPublishes();
        }
    }
}
