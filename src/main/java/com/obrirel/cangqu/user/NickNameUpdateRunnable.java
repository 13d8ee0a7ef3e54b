/*
 * Runs on the UI thread to put the server's nickname into RegisterSupplementActivity's input and
 * set nicknameEdited. It reaches the activity through the callback that created it and uses the
 * response passed at construction.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.protocol.mode.GetNickNameResp;

class NickNameUpdateRunnable implements Runnable {

    final NickNameCheckCallback callback;
    final GetNickNameResp resp;

    NickNameUpdateRunnable(NickNameCheckCallback callback, GetNickNameResp resp){
        this.callback=callback;
        this.resp=resp;
    }

    @Override
    public void run() {
        callback.activity.nicknameInput.setText(resp.getNewName());
        callback.activity.nicknameEdited = true;
    }
}
