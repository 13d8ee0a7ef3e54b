/*
 * Timer task that sends the splash screen to login; it runs on the Timer's thread, not the UI
 * thread.
 */
package com.obrirel.cangqu.home;

import java.util.TimerTask;

class SplashSkipTimerTask extends TimerTask {
    final SplashActivity activity;

    SplashSkipTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToLogin();
    }
}
