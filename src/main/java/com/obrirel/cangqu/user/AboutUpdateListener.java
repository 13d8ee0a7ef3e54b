/*
 * Handles the result of an update check on the about screen. It always closes the activity's
 * loading dialog first. Status 1 shows a success-icon timed dialog saying the app is already the
 * latest version, and status 3 shows a failure-icon dialog asking the user to retry after a
 * connection timeout. Any other status only closes the dialog.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AboutUpdateListener implements UmengUpdateListener {

    final AboutActivity aboutActivity;

    AboutUpdateListener(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onUpdateReturned(int updateStatus,
                                 UpdateResponse updateInfo) {
        // Dismissed before the switch, so the loading dialog also closes for statuses the switch
        // ignores.
        aboutActivity.loadingDialog.dismiss();
        switch (updateStatus) {
            case 1: // no update
                RegionPickerDialogs.showTimedDialog(
                        aboutActivity,
                        R.drawable.common_icon_success,
                        "藏友，当前已是最新版本！",
                        2000, true, null);
                break;
            case 3: // time out
                RegionPickerDialogs.showTimedDialog(
                        aboutActivity,
                        R.drawable.common_icon_failure,
                        "藏友，连接超时，请重试！",
                        2000, true, null);
                break;
            default:
                break;
        }

    }

}
