/*
 * Click handler for the choice dialog's first row: it closes the dialog before calling
 * onPullStart, so the callback runs after the dialog is dismissed.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

final class FirstOptionListener implements View.OnClickListener {
    final Dialog dialog;
    final ListStateListener listener;

    FirstOptionListener(Dialog dialog, ListStateListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        listener.onPullStart();
    }
}
