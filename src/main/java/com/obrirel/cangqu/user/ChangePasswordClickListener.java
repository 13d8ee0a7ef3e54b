/*
 * Handles clicks on UserChangePasswordActivity. Only the back view is handled, and it finishes the
 * activity with no custom transition.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

class ChangePasswordClickListener implements View.OnClickListener {

    final UserChangePasswordActivity userChangePasswordActivity;

    ChangePasswordClickListener(UserChangePasswordActivity activity) {
        this.userChangePasswordActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case R.id.title_left_back:
                // Skipped while the activity is already finishing, so a second tap does not call
                // finish again.
                if (!userChangePasswordActivity.isFinishing()) {
                    userChangePasswordActivity.finish();
                }
                break;
        }
    }
}
