/*
 * Click handler that dismisses the dialog it was built with; the interest dialog uses it for its
 * close icon.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

final class CloseButtonListener implements View.OnClickListener {
    final Dialog dialog;

    CloseButtonListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
