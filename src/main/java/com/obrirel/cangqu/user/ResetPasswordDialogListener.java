package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.CompleteListener;

/** closes the activity once the success dialog is done */

class ResetPasswordDialogListener implements CompleteListener {

    final ResetPasswordCallback owner;

    ResetPasswordDialogListener(ResetPasswordCallback owner){
        this.owner=owner;
    }

    @Override
    public void onComplete() {
        // Reaches the activity through the owning callback. Finishing it ends the reset flow.
        owner.activity.finish();
    }
}
