/*
 * Shows the soft keyboard for the add-comment screen's comment input when run, looking the input
 * up through the held activity at run time.
 */
package com.obrirel.cangqu.home;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class AddCommentShowKeyboardRunnable implements Runnable {
    final AddCommentActivity activity;

    AddCommentShowKeyboardRunnable(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The input method service is fetched through the input's own context, and flag 0 asks for
        // no special show behavior.
        InputMethodManager inputManager = (InputMethodManager) activity.commentInput.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.commentInput, 0);
    }
}
