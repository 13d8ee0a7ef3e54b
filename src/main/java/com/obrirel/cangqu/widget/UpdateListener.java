package com.obrirel.cangqu.widget;

/**
 * Callback for sending the user to the login screen.
 */
public abstract interface UpdateListener {

    public abstract void redirectToLogin();

}
