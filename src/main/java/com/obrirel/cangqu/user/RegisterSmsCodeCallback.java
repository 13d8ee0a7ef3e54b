/*
 * Handles the reply to a request for an SMS code. resultCode 0 starts a 60-second
 * SmsCountdownTimer on the activity. Any other code shows the server's message and re-enables the
 * send button.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.SMSVCode;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** handles the result of requesting an sms verification code */

class RegisterSmsCodeCallback implements Callback<SMSVCode>{

    final RegisterActivity activity;

    RegisterSmsCodeCallback(RegisterActivity activity){
        this.activity=activity;
    }

    @Override
    public void success(SMSVCode smsvCode, Response response) {
        handleSmsCodeResult(smsvCode, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // A network failure re-enables the button so the user can ask again.
        activity.sendCodeButton.setClickable(true);
    }


    public void handleSmsCodeResult(SMSVCode result, Response response) {
        // A null reply changes nothing: no countdown starts and the button is not re-enabled here.
        if (result != null) {
            if (result.resultCode == 0) {
                // Stored in pendingTask so the activity keeps a handle on the running timer, which
                // ticks every 1000 ms for 60,000 ms.
                activity.pendingTask = new SmsCountdownTimer(activity, 60 * 1000, 1000);
                activity.pendingTask.start();
            } else {
                RegionPickerDialogs.showTimedDialog(activity, R.drawable.failed, result.message, 1500, true, null);
                activity.sendCodeButton.setClickable(true);
            }
        }
    }
}
