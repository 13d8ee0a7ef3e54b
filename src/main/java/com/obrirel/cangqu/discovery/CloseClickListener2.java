/*
 * Closes the supported-user screen when the view with id close is clicked, finishing the activity
 * with a slide-out exit animation and no enter animation.
 */
package com.obrirel.cangqu.discovery;

import android.view.View;

import com.obrirel.cangqu.R;

class CloseClickListener2 implements View.OnClickListener {
    final AnswerSupportedUserActivity activity;

    CloseClickListener2(AnswerSupportedUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // The isFinishing check keeps a repeated tap from calling finish twice or
                // replaying the transition.
                if (!activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, R.anim.activity_slide_out);
                }
                break;
        }
    }
}
