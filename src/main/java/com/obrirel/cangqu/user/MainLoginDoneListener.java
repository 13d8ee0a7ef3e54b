/*
 * Runs when login completes on the main login screen and closes the loading dialog. If the
 * activity's dialogShown flag is set, it opens the recommendation screen. Otherwise it opens the
 * main screen and calls the activity's sendCloseBroadcast.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;

import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.widget.CompleteListener;

class MainLoginDoneListener implements CompleteListener {

    final MainLoginActivity mainLoginActivity;

    MainLoginDoneListener(MainLoginActivity mainLoginActivity) {
        this.mainLoginActivity = mainLoginActivity;
    }

    @Override
    public void onComplete() {
        mainLoginActivity.loadingDialog.dismiss();
        if (mainLoginActivity.dialogShown) {
            mainLoginActivity.startActivity(new Intent(
                    mainLoginActivity, RecommendActivity.class));
        } else {
            mainLoginActivity.startActivity(new Intent(
                    mainLoginActivity, MainActivity.class));
            mainLoginActivity.sendCloseBroadcast();
        }
    }

}
