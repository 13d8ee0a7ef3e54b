/*
 * Re-enables skipText on RecommendLabelActivity when run, making it clickable and colouring it
 * func_font_green. It is the label-screen counterpart of EnableFollowButtonRunnable.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;

class EnableLabelRunnable implements Runnable {

    final RecommendLabelActivity activity;

    EnableLabelRunnable(RecommendLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.skipText.setClickable(true);
        activity.skipText.setTextColor(activity.getResources().getColor(
                R.color.func_font_green));
    }
}
