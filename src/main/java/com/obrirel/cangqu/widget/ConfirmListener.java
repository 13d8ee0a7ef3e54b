package com.obrirel.cangqu.widget;

/**
 * A confirm listener.
 */
public interface ConfirmListener {

    /**
     * Called with no arguments once the user confirms the action.
     */
    void onConfirm();
}
