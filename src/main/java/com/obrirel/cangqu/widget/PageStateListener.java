package com.obrirel.cangqu.widget;

/**
 * Notified around page loading; showMessage receives an int resource id.
 */
public interface PageStateListener {

    void onLoadStart();

    void onLoadEnd();

    void showMessage(int resid);
}
