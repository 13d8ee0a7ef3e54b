/*
 * Wheel listener that asks the shared picker to rebuild the district wheel for the newly shown
 * city whenever the city wheel changes.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;

import com.obrirel.cangqu.widget.wheel.WheelChangeListener;
import com.obrirel.cangqu.widget.wheel.WheelView;

class CityChangeListener implements WheelChangeListener {
    final RegionPickerDialogs picker;
    final Context context;
    final WheelView cityWheel, districtWheel;

    CityChangeListener(RegionPickerDialogs picker,
                       Context context,
                       WheelView cityWheel,
                       WheelView districtWheel) {
        this.picker = picker;
        this.context = context;
        this.cityWheel = cityWheel;
        this.districtWheel = districtWheel;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The old and new values are ignored, because updateDistrictWheel rereads the city wheel's
        // current row itself and then moves the district wheel back to its first entry.
        picker.updateDistrictWheel(context,
                cityWheel,
                districtWheel);
    }
}
