/*
 * Handles the reply to a repeated SMS code request the same way as the first request. Success
 * starts a new 60-second countdown, a server error shows its message, and both error paths make
 * the send button clickable again.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.SMSVCode;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** sms retry callback */

class RegisterSmsCodeRetryCallback implements Callback<SMSVCode>{

    final RegisterActivity activity;

    RegisterSmsCodeRetryCallback(RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void success(SMSVCode smsvCode, Response response) {
        handleSmsCodeRetryResult(smsvCode, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.sendCodeButton.setClickable(true);
    }

    public void handleSmsCodeRetryResult(SMSVCode result, Response response) {
        // With a null reply nothing happens, so the button stays in whatever state it was left.
        if (result != null) {
            if (result.resultCode == 0) {
                // Replaces the pendingTask reference with a fresh timer that counts 60,000 ms in
                // 1000 ms steps.
                activity.pendingTask = new SmsCountdownTimer(activity, 60 * 1000, 1000);
                activity.pendingTask.start();
            } else {
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.failed, result.message, 1500, true, null);
                activity.sendCodeButton.setClickable(true);
            }
        }
    }
}
