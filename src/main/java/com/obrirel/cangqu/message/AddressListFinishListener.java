/*
 * Click listener that closes the address list screen by finishing its activity, whichever view was
 * clicked.
 */
package com.obrirel.cangqu.message;

import android.view.View;

class AddressListFinishListener implements View.OnClickListener {
    final AddressListActivity activity;

    AddressListFinishListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.finish();
    }
}
