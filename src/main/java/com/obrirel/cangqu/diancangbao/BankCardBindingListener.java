/*
 * Shows each text result it receives in the status text view of its BankCardBindingActivity,
 * replacing the previous text.
 */
package com.obrirel.cangqu.diancangbao;

import com.obrirel.cangqu.widget.TextResultListener;

class BankCardBindingListener implements TextResultListener {
    final BankCardBindingActivity activity;

    BankCardBindingListener(BankCardBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        this.activity.statusText.setText(result);
    }
}
