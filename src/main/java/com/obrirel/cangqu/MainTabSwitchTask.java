package com.obrirel.cangqu;

/**
 * Refreshes the message fragment first, then calls showBadge with 2.
 */
class MainTabSwitchTask implements Runnable {

    final MainActivity activity;

    MainTabSwitchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageFragment.refresh();
        activity.showBadge(2);
    }
}
