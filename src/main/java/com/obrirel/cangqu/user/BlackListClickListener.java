/*
 * Handles clicks in UserBlackListActivity. Only the back view is handled, and it closes the
 * activity with the page_back_out exit animation.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.R;

class BlackListClickListener implements View.OnClickListener {

    final UserBlackListActivity userBlackListActivity;

    BlackListClickListener(UserBlackListActivity activity) {
        this.userBlackListActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_blacklist_back:
                // The isFinishing check keeps a repeated tap from calling finish and the
                // transition a second time.
                if (!userBlackListActivity.isFinishing()) {
                    userBlackListActivity.finish();
                    userBlackListActivity.overridePendingTransition(0, R.anim.page_back_out);
                }
                break;
        }
    }
}
