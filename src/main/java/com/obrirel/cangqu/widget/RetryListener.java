package com.obrirel.cangqu.widget;

/**
 * The retry listener.
 */
public interface RetryListener {

    /**
     * Called with no arguments when the user asks to try again.
     */
    void onRetry();
}
