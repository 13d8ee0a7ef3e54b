/*
 * Checks the entered invitation code: an empty string shows a toast asking for a code, and
 * anything else goes to submitInvitationCode.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.utils.Utils;
import com.obrirel.cangqu.widget.StringSelectionListener;

class InvitationCodeSubmitListener implements StringSelectionListener {
  final InvitationCodeActivity activity;

  InvitationCodeSubmitListener(InvitationCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void onStringSelected(String text) {
    // Whitespace-only text is not empty and is submitted as entered.
    if (text.equals("")) {
      Utils.showToast(activity,"请输入邀请码");
    } else {
      activity.submitInvitationCode(text);
    }
  }
}
