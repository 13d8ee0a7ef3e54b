/*
 * Handles the title bar of UserEditGender. Only the back view is handled, and it finishes the
 * screen without setting a result or a custom animation.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

class EditGenderClickListener implements View.OnClickListener {

    final UserEditGender userEditGender;

    EditGenderClickListener(UserEditGender gender) {
        this.userEditGender = gender;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case R.id.title_left_back:
                // Guards against calling finish twice on repeated taps.
                if (!userEditGender.isFinishing()) {
                    userEditGender.finish();
                }
                break;
        }
    }
}
