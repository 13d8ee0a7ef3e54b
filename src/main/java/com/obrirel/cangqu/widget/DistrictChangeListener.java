/*
 * Wheel listener that records the district at the wheel's new row for the selected city and then
 * looks up that district's zipcode.
 */
package com.obrirel.cangqu.widget;

import com.obrirel.cangqu.widget.wheel.WheelChangeListener;
import com.obrirel.cangqu.widget.wheel.WheelView;

class DistrictChangeListener implements WheelChangeListener {
    final RegionPickerDialogs picker;

    DistrictChangeListener(RegionPickerDialogs picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // This relies on selectedCity matching what the district wheel shows, and
        // updateDistrictWheel sets both together when it fills the wheel.
        picker.selectedDistrict = picker.districtMap.get(picker.selectedCity)[newValue];
        picker.selectedZipcode = picker.zipcodeMap.get(picker.selectedDistrict);
    }
}
