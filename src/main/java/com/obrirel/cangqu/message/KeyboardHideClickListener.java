package com.obrirel.cangqu.message;

import android.view.inputmethod.InputMethodManager;

class KeyboardHideClickListener implements android.view.View.OnClickListener {
    final ChatActivity activity;

    KeyboardHideClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the keyboard, then collapses the panels. The keyboard step is skipped when no view
     * has focus, since the focused view's window token is needed.
     */
    public void onClick(android.view.View v) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
        android.view.View focused = activity.getCurrentFocus();
        if (focused != null) {
            inputManager.hideSoftInputFromWindow(
                    focused.getWindowToken(), 0);
        }
        activity.hidePanels();
    }
}
