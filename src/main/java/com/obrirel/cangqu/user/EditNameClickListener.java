/*
 * Handles the title bar of UserEditNameActivity. The back view closes with the page_back_out
 * animation. The save view returns the trimmed name as "nameInfo" with RESULT_OK; for an empty
 * name it shows an error dialog and stays open.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

class EditNameClickListener implements View.OnClickListener {

    final UserEditNameActivity userEditNameActivity;

    EditNameClickListener(UserEditNameActivity activity) {
        this.userEditNameActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case R.id.title_left_back:
                if (!userEditNameActivity.isFinishing()) {
                    userEditNameActivity.finish();
                    userEditNameActivity.overridePendingTransition(0, R.anim.page_back_out);
                }
                break;
            // save button
            case R.id.title_right_butten:
                String name = userEditNameActivity.nameInput.getText().toString().trim();
                // Trimming comes first, so input of only spaces counts as empty and brings up the
                // timed error dialog instead of returning a result.
                if (TextUtils.isEmpty(name)) {
                    RegionPickerDialogs.showTimedDialog(
                            userEditNameActivity,
                            R.drawable.v_x,
                            "名字不可以为空！",
                            1500,
                            true,
                            null);
                } else {
                    // The launching intent is reused to carry the name back. Unlike the back path,
                    // no exit animation is applied here.
                    Intent intent = userEditNameActivity.getIntent();
                    intent.putExtra("nameInfo", name);
                    userEditNameActivity.setResult(Activity.RESULT_OK, intent);
                    userEditNameActivity.finish();
                }
                break;
        }
    }
}
