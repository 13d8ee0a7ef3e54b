/*
 * Click handler for the third row of the bottom list dialog: it reports mode 3 to the selection
 * listener and then dismisses the dialog.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

final class OptionThreeListener implements View.OnClickListener {
    final ModeSelectionListener listener;
    final Dialog dialog;

    OptionThreeListener(ModeSelectionListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The mode is reported first and the dialog is dismissed afterwards, the same order as the
        // other row handlers.
        listener.onModeSelected(3);
        dialog.dismiss();
    }
}
