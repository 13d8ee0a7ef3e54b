/*
 * Handles the title bar of UserEditLocationActivity. The back view closes with the page_back_out
 * animation, and the complete view returns the shown location text as "locationInfo" with
 * RESULT_OK.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obrirel.cangqu.R;

class EditLocationClickListener implements View.OnClickListener {
    final UserEditLocationActivity userEditLocationActivity;

    EditLocationClickListener(UserEditLocationActivity activity) {
        this.userEditLocationActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case R.id.title_left_back:
                if (!userEditLocationActivity.isFinishing()) {
                    userEditLocationActivity.finish();
                    userEditLocationActivity.overridePendingTransition(0, R.anim.page_back_out);
                }
                break;
            // complete button
            case R.id.title_right_butten:
                // The value is read from the locationText view that EditLocationListener fills,
                // trimmed first. Empty or all-space text does nothing and leaves the screen open.
                String location = userEditLocationActivity.locationText.getText().toString().trim();
                if (!TextUtils.isEmpty(location)) {
                    Intent intent = userEditLocationActivity.getIntent();
                    intent.putExtra("locationInfo", location);
                    userEditLocationActivity.setResult(Activity.RESULT_OK, intent);
                    userEditLocationActivity.finish();
                }
                break;
        }
    }
}
