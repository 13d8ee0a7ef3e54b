package com.obrirel.cangqu.message;

/**
 * Shows the refresh spinner first, then reloads the first page of appraisal notifications.
 */
class MessageIdentifyRefreshTask implements Runnable {
    final MessageIdentifyActivity activity;

    MessageIdentifyRefreshTask(MessageIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadAppraises();
    }
}
