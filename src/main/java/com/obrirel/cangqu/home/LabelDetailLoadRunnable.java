/*
 * Starts loading a label's publish list: it shows the refresh indicator, then requests either the
 * latest or the hot list according to the activity's isLatestSort flag.
 */
package com.obrirel.cangqu.home;

class LabelDetailLoadRunnable implements Runnable {
    final LabelDetailPublishActivity activity;

    LabelDetailLoadRunnable(LabelDetailPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setListRefreshing(true);
        if(activity.isLatestSort) {
            activity.refreshLatestPublishes();
        } else {
            activity.refreshHotPublishes();
        }
    }
}
