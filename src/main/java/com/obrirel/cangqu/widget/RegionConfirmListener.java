/*
 * Confirm-click handler for the region picker: it dismisses the dialog and reports province, city
 * and district as one string separated by spaces.
 */
package com.obrirel.cangqu.widget;

import android.app.Dialog;
import android.view.View;

class RegionConfirmListener implements View.OnClickListener {
    final RegionPickerDialogs picker;
    final Dialog dialog;
    final TextResultListener listener;

    RegionConfirmListener(RegionPickerDialogs picker,
                          Dialog dialog,
                          TextResultListener listener) {
        this.picker = picker;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // The fields are read at click time and joined as they are. For example, province A, city
        // B and an empty district give "A B " with a trailing space.
        listener.onResult(picker.selectedProvince + " " + picker.selectedCity + " " + picker.selectedDistrict);
    }
}
