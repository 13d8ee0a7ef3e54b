/*
 * Handles the title bar of UserEditCqIdActivity. The back view closes the screen with the
 * page_back_out animation, and the complete view returns the trimmed id to the caller.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.R;

class EditCqIdClickListener implements View.OnClickListener {

    final UserEditCqIdActivity userEditCqIdActivity;

    EditCqIdClickListener(UserEditCqIdActivity activity) {
        this.userEditCqIdActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case R.id.title_left_back:
                if (!userEditCqIdActivity.isFinishing()) {
                    userEditCqIdActivity.finish();
                    userEditCqIdActivity.overridePendingTransition(0, R.anim.page_back_out);
                }
                break;
            // complete button
            case R.id.title_right_butten:
                // Input is trimmed before validation, so "  abc " is checked and returned as
                // "abc". A rejected id keeps the screen open and returns nothing.
                String cqId = userEditCqIdActivity.cqIdInput.getText().toString().trim();
                if (userEditCqIdActivity.validateCqId(cqId)) {
                    Intent intent = userEditCqIdActivity.getIntent();
                    intent.putExtra("cangquId", cqId);
                    // The launching intent is reused to carry the "cangquId" extra back with
                    // RESULT_OK.
                    userEditCqIdActivity.setResult(Activity.RESULT_OK, intent);
                    userEditCqIdActivity.finish();
                }
                break;
        }
    }
}
