/*
 * Click listener bound to one dialog at construction; each click on the attached view calls that
 * dialog's dismiss method.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog on click.
 */
final class DismissDialogListener implements View.OnClickListener {

    final Dialog             dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
