/*
 * Confirm listener for WithdrawCallback's dialog. On confirm, it starts CompleteUserInfoActivity
 * from the FundManagerActivity that the callback holds.
 */
package com.obrirel.cangqu.diancangbao;

import android.content.Intent;

import com.obrirel.cangqu.widget.ConfirmListener;

class WithdrawCompleteInfoListener implements ConfirmListener {

    final WithdrawCallback owner;

    WithdrawCompleteInfoListener(WithdrawCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(owner.activity, CompleteUserInfoActivity.class);
        owner.activity.startActivity(intent);
    }
}
