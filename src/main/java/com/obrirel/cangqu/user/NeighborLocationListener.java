/*
 * Reacts to a location fix for the neighbor screen. On failure, or when the stored location is
 * empty or the text "null", the loading dialog's message is set to a location-failed notice.
 * Otherwise the screen refreshes. The dialog is dismissed in every case.
 */
package com.obrirel.cangqu.user;

import android.text.TextUtils;

import com.obrirel.cangqu.utils.LocationManager;

class NeighborLocationListener implements
        LocationManager.VLocationListener {

    final NeighborActivity neighborActivity;

    NeighborLocationListener(NeighborActivity neighborActivity) {
        this.neighborActivity = neighborActivity;
    }

    @Override
    public void onLocationFailed() {
        neighborActivity.loadingDialog3.setMessage("定位失败");
        neighborActivity.loadingDialog3.dismiss();
    }

    @Override
    public void onLocationSucess() {
        String location = LocationManager.getInstance(
                neighborActivity.getApplicationContext()).getLocation();
        if (TextUtils.isEmpty(location) || location.equals("null")) {
            neighborActivity.loadingDialog3.setMessage("定位失败");
        } else {
            neighborActivity.onRefresh();
        }
        neighborActivity.loadingDialog3.dismiss();
    }

}
