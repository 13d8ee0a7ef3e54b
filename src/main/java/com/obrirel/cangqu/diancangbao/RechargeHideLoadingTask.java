/*
 * Runnable that ends RechargeActivity's loading state when it runs. Because it changes views, it
 * has to run on the UI thread, for example by being posted through a Handler.
 */
package com.obrirel.cangqu.diancangbao;

import android.view.View;

/**
 * Dismisses the dialog, hides loadingContainer and shows contentContainer.
 */
class RechargeHideLoadingTask implements Runnable {
    final RechargeActivity activity;

    RechargeHideLoadingTask(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.dismiss();
        this.activity.loadingContainer.setVisibility(View.GONE);
        this.activity.contentContainer.setVisibility(View.VISIBLE);
    }
}
