/*
 * Click listener that first dismisses its dialog and then calls the confirm listener's onConfirm,
 * so the callback runs after the dismiss request has been issued.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog, then notifies the confirm listener.
 */
final class ConfirmDialogListener implements View.OnClickListener {

    final Dialog             dialog;
    final ConfirmListener    confirmListener;

    ConfirmDialogListener(Dialog dialog, ConfirmListener confirmListener) {
        this.dialog = dialog;
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.confirmListener.onConfirm();
    }

}
