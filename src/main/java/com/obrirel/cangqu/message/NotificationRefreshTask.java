package com.obrirel.cangqu.message;

/**
 * Shows the refresh spinner first, then reloads the first page of notifications.
 */
class NotificationRefreshTask implements Runnable {
    final NotificationActivity activity;

    NotificationRefreshTask(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadNotifications();
    }
}
