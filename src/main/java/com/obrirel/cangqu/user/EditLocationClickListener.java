package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class EditLocationClickListener implements View.OnClickListener {
    final UserEditLocationActivity userEditLocationActivity;

    EditLocationClickListener(UserEditLocationActivity activity) {
        this.userEditLocationActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case 2131559870:
                if (!userEditLocationActivity.isFinishing()) {
                    userEditLocationActivity.finish();
                    userEditLocationActivity.overridePendingTransition(0, 2130968621);
                }
                break;
            // complete button
            case 2131559874:
                // Trimmed, so whitespace-only text counts as empty.
                String location = userEditLocationActivity.locationText.getText().toString().trim();
                // Empty text leaves the screen open and sets no result.
                if (!TextUtils.isEmpty(location)) {
                    Intent intent = userEditLocationActivity.getIntent();
                    // Returned to the caller as "locationInfo" in the launching intent.
                    intent.putExtra("locationInfo", location);
                    userEditLocationActivity.setResult(Activity.RESULT_OK, intent);
                    userEditLocationActivity.finish();
                }
                break;
        }
    }
}
