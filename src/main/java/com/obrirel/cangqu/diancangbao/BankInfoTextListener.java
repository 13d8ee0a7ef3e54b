/*
 * Writes each received text result into ModifyUserBankInfoActivity's bank-name field, replacing
 * whatever the field showed.
 */
package com.obrirel.cangqu.diancangbao;

import com.obrirel.cangqu.widget.TextResultListener;

class BankInfoTextListener implements TextResultListener {

    final ModifyUserBankInfoActivity activity;

    BankInfoTextListener(ModifyUserBankInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResult(String result) {
        activity.bankNameText.setText(result);
    }
}
