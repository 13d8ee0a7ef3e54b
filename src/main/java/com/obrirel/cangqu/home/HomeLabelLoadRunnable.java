package com.obrirel.cangqu.home;

/**
 * Shows the spinner first, then loads by time through loadLatestPublishes or loads hot publishes.
 */
class HomeLabelLoadRunnable implements Runnable {
    final HomeLabelDetailActivity activity;

    HomeLabelLoadRunnable(HomeLabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.setRefreshing(true);
        if (this.activity.sortByTime) {
            this.activity.loadLatestPublishes();
        } else {
            this.activity.loadHotPublishes();
        }
    }
}
