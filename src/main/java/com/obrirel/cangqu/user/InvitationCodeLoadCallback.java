/*
 * Loads the user's invitation code. A valid response is stored on the activity, its code text is
 * shown, and showProgress gets whether a code may still be entered. Failures and invalid responses
 * leave the screen unchanged.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.InvitationCodeResp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class InvitationCodeLoadCallback implements Callback<InvitationCodeResp> {
  final InvitationCodeActivity activity;

  InvitationCodeLoadCallback(InvitationCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void failure(RetrofitError error) {
  }

  @Override public void success(InvitationCodeResp invitationCodeResp, Response response) {
    if (invitationCodeResp != null && invitationCodeResp.isValidData()) {
      activity.invitationCode = invitationCodeResp.getCode();
      activity.invitationCodeView.setText(activity.invitationCode.getCode());
      activity.showProgress(activity.invitationCode.isCanInputCode());
    }
  }
}
