/*
 * Click handler for the first row of the bottom list dialog: it reports mode 1 to the selection
 * listener and then dismisses the dialog.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

final class OptionOneListener implements View.OnClickListener {
    final ModeSelectionListener listener;
    final Dialog dialog;

    OptionOneListener(ModeSelectionListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so the dialog is still showing while the listener
        // handles mode 1.
        listener.onModeSelected(1);
        dialog.dismiss();
    }
}
