package com.obrirel.cangqu.message;

import android.view.View;

/**
 * Close button handler that simply finishes the notification activity.
 */
class NotificationCloseListener implements View.OnClickListener {
    final NotificationActivity activity;

    NotificationCloseListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
