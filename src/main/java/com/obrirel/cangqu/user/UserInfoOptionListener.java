/*
 * Maps a selection in UserInfoActivity's mode-selection widget to an action: index 1 calls
 * openReport, and every other index is ignored.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.ModeSelectionListener;

class UserInfoOptionListener implements ModeSelectionListener {

    final UserInfoActivity activity;

    UserInfoOptionListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModeSelected(int index) {
        switch (index) {
            case 1://投诉
                activity.openReport();
                break;
        }
    }
}
