/*
 * Handles clicks in UserLevelInfoActivity, where only the title back button acts. It finishes the
 * activity with page_back_out as the exit animation and no enter animation.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

class UserLevelInfoClickListener implements View.OnClickListener {

    final UserLevelInfoActivity activity;

    UserLevelInfoClickListener(UserLevelInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                // Skips a second finish when the activity is already closing.
                if (!activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, R.anim.page_back_out);
                }
                break;
        }
    }
}
