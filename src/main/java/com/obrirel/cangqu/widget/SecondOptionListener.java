/*
 * Click handler for the choice dialog's second row: it closes the dialog and then calls onRelease
 * on the listener.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

final class SecondOptionListener implements View.OnClickListener {
    final Dialog dialog;
    final ListStateListener listener;

    SecondOptionListener(Dialog dialog, ListStateListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dismiss happens before the callback, the same order as in FirstOptionListener.
        dialog.dismiss();

        listener.onRelease();
    }
}
