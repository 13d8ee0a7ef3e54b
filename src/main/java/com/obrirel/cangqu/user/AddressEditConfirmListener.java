/*
 * Bridges a confirmation dialog to the address edit screen, so confirming calls the activity's
 * deleteAddress and does nothing else.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.ConfirmListener;

class AddressEditConfirmListener implements ConfirmListener {
  final AddressEditActivity activity;

  AddressEditConfirmListener(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    activity.deleteAddress();
  }
}
