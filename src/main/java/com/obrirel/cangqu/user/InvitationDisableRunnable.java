/*
 * Disables the invitation screen's code-input button by making it unclickable and giving it the
 * disabled background; InvitationEnableRunnable reverses both steps.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.R;

class InvitationDisableRunnable implements Runnable {

    final InvitationCodeActivity invitationActivity;
    InvitationDisableRunnable (InvitationCodeActivity invitationCodeActivity) {
    invitationActivity = invitationCodeActivity;
    }

    @Override
    public void run() {
        invitationActivity.inputCodeButton.setClickable(false);
        invitationActivity.inputCodeButton.setBackgroundResource(R.drawable.common_bg_btn_disabled);
    }

}
