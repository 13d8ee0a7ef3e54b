/*
 * Splash-screen countdown that updates the skip label on each tick and moves to login when the
 * time runs out.
 */
package com.obrirel.cangqu.home;

import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
    final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.goToLogin();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The seconds value is floored and then reduced by one, so with 3500 ms left the label
        // reads "2s 跳过".
        activity.skipView.setText(millisUntilFinished / 1000 - 1 + "s 跳过");
    }
}
