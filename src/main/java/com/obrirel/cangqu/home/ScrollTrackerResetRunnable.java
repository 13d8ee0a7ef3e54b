/*
 * Clears the fragment's tap tracking when run: tapCount goes back to 0 and both tap timestamps go
 * back to 0.
 */
package com.obrirel.cangqu.home;

class ScrollTrackerResetRunnable implements Runnable {
    final HomeFragment tracker;

    ScrollTrackerResetRunnable(HomeFragment tracker) {
        this.tracker = tracker;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.tracker.tapCount = 0;
        this.tracker.firstTapTime = 0L;
        this.tracker.secondTapTime = 0L;
    }
}
