/*
 * Handles the result of an update check on the main login screen in the same way as the about
 * screen's listener. It always closes the loading dialog. Status 1 shows a success-icon timed
 * dialog saying the app is already the latest version, status 3 shows a failure-icon dialog asking
 * the user to retry after a connection timeout, and other statuses show nothing.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class MainLoginUpdateListener implements UmengUpdateListener {

    final MainLoginActivity mainLoginActivity;

    MainLoginUpdateListener(MainLoginActivity mainLoginActivity) {
        this.mainLoginActivity = mainLoginActivity;
    }

    @Override
    public void onUpdateReturned(int updateStatus,
                                 UpdateResponse updateInfo) {
        // Closing comes before the switch, so statuses other than 1 and 3 still clear the dialog.
        mainLoginActivity.loadingDialog.dismiss();
        switch (updateStatus) {
            case 1: // no update
                RegionPickerDialogs.showTimedDialog(
                        mainLoginActivity, R.drawable.common_icon_success,
                        "藏友，当前已是最新版本！",
                        2000, true, null);
                break;
            case 3: // time out
                RegionPickerDialogs
                        .showTimedDialog(
                                mainLoginActivity,
                                R.drawable.common_icon_failure,
                                "藏友，连接超时，请重试！",
                                2000, true,
                                null);
                break;
            default:
                break;
        }

    }

}
