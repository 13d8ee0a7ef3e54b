/*
 * Keeps the picker's selectedBank in step with the bank wheel by indexing banks with the wheel's
 * current row each time the wheel reports a change.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.widget.wheel.WheelChangeListener;
import com.obrirel.cangqu.widget.wheel.WheelView;

class BankWheelListener implements WheelChangeListener {
    final RegionPickerDialogs picker;

    BankWheelListener(RegionPickerDialogs picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        picker.selectedBank = picker.banks[wheel.getCurrentItem()];
    }
}
