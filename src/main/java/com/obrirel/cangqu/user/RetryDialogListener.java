/*
 * When the dialog shown by AddAddressCallback completes, it finishes the callback's activity
 * through finishWithResult.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

class RetryDialogListener implements CompleteListener {

    final AddAddressCallback owner;

    RetryDialogListener(AddAddressCallback owner){
        this.owner=owner;
    }

    @Override
    public void onComplete() {
        owner.activity.finishWithResult();
    }
}
