/*
 * Confirm-click handler for the bank picker: it closes the dialog and hands the bank name
 * currently stored in the shared picker to the result listener.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

class BankConfirmListener implements View.OnClickListener {
    final RegionPickerDialogs picker;
    final Dialog dialog;
    final TextResultListener listener;

    BankConfirmListener(RegionPickerDialogs picker,
                        Dialog dialog,
                        TextResultListener listener) {
        this.picker = picker;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // selectedBank is read only at click time, so the result is whatever BankWheelListener or
        // buildBankDialog wrote last.
        listener.onResult(picker.selectedBank);
    }
}
