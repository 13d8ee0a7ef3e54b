package com.obrirel.cangqu;

/**
 * Refreshes the message fragment first, then calls showMessage with 2.
 */
class MainTabSwitchTask implements Runnable {

    final MainActivity activity;

    MainTabSwitchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageFragment.refresh();
        activity.showMessage(2);
    }
}
