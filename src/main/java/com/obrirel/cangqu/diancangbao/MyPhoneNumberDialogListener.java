/*
 * Confirm handler for the dialog that MyPhoneNumberCallback shows on result code -3. It starts
 * CompleteUserInfoActivity from that callback's MyPhoneNumberActivity.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.widget.ConfirmListener;

class MyPhoneNumberDialogListener implements ConfirmListener {
    final MyPhoneNumberCallback owner;

    MyPhoneNumberDialogListener(MyPhoneNumberCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(this.owner.activity, CompleteUserInfoActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
