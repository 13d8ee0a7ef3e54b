/*
 * Re-enables the invitation screen's code-input button by making it clickable again and restoring
 * the normal selector background, undoing InvitationDisableRunnable.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;

class InvitationEnableRunnable implements Runnable {

    final InvitationCodeActivity invitationActivity;
    InvitationEnableRunnable (InvitationCodeActivity invitationCodeActivity) {
    invitationActivity = invitationCodeActivity;
    }

    @Override
    public void run() {
        invitationActivity.inputCodeButton.setClickable(true);
        invitationActivity.inputCodeButton.setBackgroundResource(R.drawable.commom_button_selector);
    }

}
