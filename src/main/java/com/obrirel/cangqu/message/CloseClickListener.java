/*
 * Click listener that finishes the expert advice screen, skipping the call if it is already
 * finishing, and plays the alpha_out animation as the exit transition.
 */
package com.obrirel.cangqu.message;

import android.view.View;

import com.obrirel.cangqu.R;

class CloseClickListener implements View.OnClickListener {
    final ExpertAdviceActivity activity;

    CloseClickListener(ExpertAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, R.anim.alpha_out);
        }
    }
}
