/*
 * Click handler that dismisses its dialog; the choice dialog puts it on its full-screen root view
 * so that a tap on the mask closes the dialog.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
