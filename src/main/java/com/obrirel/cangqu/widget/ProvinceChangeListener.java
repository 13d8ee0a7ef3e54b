/*
 * Wheel listener that has the shared picker refill the city wheel whenever the province wheel
 * changes, and the city refill in turn refills the district wheel.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;

import com.obrirel.cangqu.widget.wheel.WheelChangeListener;
import com.obrirel.cangqu.widget.wheel.WheelView;

class ProvinceChangeListener implements WheelChangeListener {
    final RegionPickerDialogs picker;
    final Context context;
    final WheelView cityWheel, provinceWheel, districtWheel;

    ProvinceChangeListener(RegionPickerDialogs picker,
                           Context context,
                           WheelView cityWheel,
                           WheelView provinceWheel,
                           WheelView districtWheel) {
        this.picker = picker;
        this.context = context;
        this.cityWheel = cityWheel;
        this.provinceWheel = provinceWheel;
        this.districtWheel = districtWheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // updateCityWheel reads the province wheel's current row itself, sets selectedProvince,
        // moves the city wheel to row 0 and then calls updateDistrictWheel, so province, city and
        // district stay consistent after one province change.
        picker.updateCityWheel(context,
                cityWheel,
                provinceWheel,
                districtWheel);
    }
}
