/*
 * Updates the send-code button on each tick while the SMS countdown runs and restores it when time
 * is up. The SMS callbacks build it for 60,000 ms with 1000 ms ticks.
 */
package com.obrirel.cangqu.user;

import android.os.CountDownTimer;

import com.obrirel.cangqu.R;

/** counts down until a new verification code may be requested */

class SmsCountdownTimer extends CountDownTimer {

    final RegisterActivity activity;

    public SmsCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity=activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setText("获取验证码");
        String phone = activity.phoneInput.getText().toString();
        // Re-enabled only if the field holds exactly 11 characters, untrimmed here unlike in
        // PhoneInputWatcher; otherwise the button keeps its previous state.
        if(phone.length()==11){
            activity.sendCodeButton.setBackgroundResource(R.drawable.green_rectangle_border);
            activity.sendCodeButton.setClickable(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setBackgroundResource(R.drawable.grey_rectangle_border);
        // Integer division drops the remainder: 59,400 ms left shows 59.
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }
}
