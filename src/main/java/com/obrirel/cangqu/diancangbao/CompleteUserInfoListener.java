/*
 * On confirmation, opens CompleteUserInfoActivity from the activity held by its
 * BankCardBindCallback owner, so that owner's activity field has to be set before the dialog is
 * confirmed.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.widget.ConfirmListener;

class CompleteUserInfoListener implements ConfirmListener {
    final BankCardBindCallback owner;

    CompleteUserInfoListener(BankCardBindCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(this.owner.activity, CompleteUserInfoActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
