/*
 * Receives a text result and writes it straight into the address screen's areaText view, replacing
 * whatever that view showed before.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.TextResultListener;

class AddressEditTextCallback implements TextResultListener {
  final AddressEditActivity activity;

  AddressEditTextCallback(AddressEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onResult(String resultText) {
    activity.areaText.setText(resultText);
  }
}
