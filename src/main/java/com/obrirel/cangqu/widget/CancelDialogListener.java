/*
 * Click listener that dismisses the dialog handed to its constructor whenever the view it is
 * attached to is clicked.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog on click.
 */
final class CancelDialogListener implements View.OnClickListener {

    final Dialog             dialog;

    CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
