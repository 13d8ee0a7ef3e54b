/*
 * Two-method callback interface for pull start and release events.
 */
package com.obrirel.cangqu.widget;

public interface ListStateListener {

    void onPullStart();

    void onRelease();
}
