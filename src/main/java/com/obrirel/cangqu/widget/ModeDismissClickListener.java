/*
 * Click listener that reports the fixed mode 4 to its ModeSelectionListener before dismissing the
 * dialog, so the listener runs while the dialog is still showing.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

/**
 * Reports mode 4 to the listener and dismisses the dialog.
 */
final class ModeDismissClickListener implements View.OnClickListener {

    final ModeSelectionListener     listener;
    final Dialog                    dialog;

    ModeDismissClickListener(ModeSelectionListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.listener.onModeSelected(4);
        this.dialog.dismiss();
    }

}
