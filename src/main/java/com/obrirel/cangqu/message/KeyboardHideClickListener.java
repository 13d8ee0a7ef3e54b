package com.obrirel.cangqu.message;

import android.view.inputmethod.InputMethodManager;

class KeyboardHideClickListener implements android.view.View.OnClickListener {
    final ChatActivity activity;

    KeyboardHideClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the keyboard, then collapses the panels. A focused view is required, since its window
     * token is read directly.
     */
    public void onClick(android.view.View v) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
        activity.hidePanels();
    }
}
