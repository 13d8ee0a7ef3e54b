/*
 * Confirm-button handler for the input dialog: it closes the dialog and passes the field's text to
 * the selection listener, with leading and trailing whitespace trimmed.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class InputConfirmListener implements View.OnClickListener {
    final Dialog dialog;
    final StringSelectionListener listener;
    final EditText input;

    InputConfirmListener(Dialog dialog, StringSelectionListener listener, EditText input) {
        this.dialog = dialog;
        this.listener = listener;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // A blank field still produces a call, with an empty string as the value.
        listener.onStringSelected(input.getText().toString().trim());
    }
}
