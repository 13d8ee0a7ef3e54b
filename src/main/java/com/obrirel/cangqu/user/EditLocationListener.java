/*
 * Shows the result of a location lookup in the locationText view of UserEditLocationActivity. A
 * failure callback, or a success where LocationManager's location is empty or the literal text
 * "null", shows the failure text in the fixed #FA364A color. Otherwise the location appears in the
 * textColor passed in.
 */
package com.obrirel.cangqu.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.obrirel.cangqu.utils.LocationManager;

class EditLocationListener implements LocationManager.VLocationListener {
    final UserEditLocationActivity userEditLocationActivity;
    final Context context;
    final int textColor;

    EditLocationListener(UserEditLocationActivity activity, Context context, int textColor) {
        this.userEditLocationActivity = activity;
        this.context = context;
        this.textColor = textColor;
    }

    @Override
    public void onLocationFailed() {
        userEditLocationActivity.locationText.setText("定位失败");
        userEditLocationActivity.locationText.setTextColor(Color.parseColor("#FA364A"));
    }

    @Override
    public void onLocationSucess() {
        String location = LocationManager.getInstance(context).getLocation();
        if (TextUtils.isEmpty(location) || location.equals("null")) {
            userEditLocationActivity.locationText.setText("定位失败");
            userEditLocationActivity.locationText.setTextColor(Color.parseColor("#FA364A"));
        } else {
            // textColor is set again here because an earlier failure may have left the view in the
            // failure color.
            userEditLocationActivity.locationText.setTextColor(textColor);
            userEditLocationActivity.locationText.setText(location);
        }
    }
}
