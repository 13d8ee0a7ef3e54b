/*
 * Hides ConfirmOrderActivity's empty-address text, wrapped as a Runnable so the hiding can be
 * posted or delayed.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

class HideViewRunnable implements Runnable {
    final ConfirmOrderActivity activity;

    HideViewRunnable(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 隐藏提示
        activity.emptyAddressText.setVisibility(View.GONE);
    }
}
