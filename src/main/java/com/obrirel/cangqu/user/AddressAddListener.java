/*
 * Click handler that opens AddressEditActivity from UserAddressActivity and waits for its result.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.view.View;

class AddressAddListener implements View.OnClickListener {

    final UserAddressActivity activity;

    AddressAddListener(UserAddressActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        // Request code 1 routes the edit screen's result back to this activity's onActivityResult.
        activity.startActivityForResult(intent,
                1);
    }
}
