/*
 * Long-pressing the code view copies the invitation code through the activity.
 */
package com.obrirel.cangqu.user;

import android.view.View;

class InvitationCodeLongClickListener implements View.OnLongClickListener {
  final InvitationCodeActivity activity;

  InvitationCodeLongClickListener(InvitationCodeActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onLongClick(View v) {
    activity.copyInvitationCode();
    // Returns false, so the long press is not reported as consumed and a normal click may still
    // follow.
    return false;
  }
}
