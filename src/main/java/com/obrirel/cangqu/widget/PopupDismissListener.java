package com.obrirel.cangqu.widget;

/**
 * A listener for the menu dismiss event.
 */
public interface PopupDismissListener {

    void onPopupDismiss();
}
