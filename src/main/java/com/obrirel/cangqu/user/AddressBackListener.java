/*
 * Back-button handler that closes UserAddressActivity and reports success only when the addresses
 * changed.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.view.View;

class AddressBackListener implements View.OnClickListener {

    final UserAddressActivity activity;

    AddressBackListener(UserAddressActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // If nothing changed, the caller gets the default RESULT_CANCELED.
        if (activity.addressChanged) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

}
