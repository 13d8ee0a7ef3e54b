/*
 * Restores RecommendActivity's skipView when run: its text turns func_font_green and it becomes
 * clickable again.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;

class EnableFollowButtonRunnable implements Runnable {

    final RecommendActivity activity;

    EnableFollowButtonRunnable(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.skipView.setTextColor(activity.getResources().getColor(R.color.func_font_green));
        activity.skipView.setClickable(true);
    }
}
