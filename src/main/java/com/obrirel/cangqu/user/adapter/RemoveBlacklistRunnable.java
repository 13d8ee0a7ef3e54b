/*
 * Runs on a plain background thread started by BlacklistAdapter.showRemoveDialog. It first removes
 * the user from the chat SDK's blacklist, and only then asks the server to remove the user too.
 */
package com.obrirel.cangqu.user.adapter;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.obrirel.cangqu.protocol.mode.User;

class RemoveBlacklistRunnable implements Runnable {
    final BlacklistAdapter owner;

    final User user;
    final ProgressDialog dialog;

    RemoveBlacklistRunnable(final BlacklistAdapter owner, final User user, final ProgressDialog dialog) {
        this.owner = owner;
        this.user = user;
        this.dialog = dialog;
    }

    /**
     * 在子线程中将用户从环信黑名单中删除，然后调用服务从黑名单中删除该用户
     */
    @Override
    public void run() {
        try {
            EMContactManager.getInstance().deleteUserFromBlackList(user.getUserId());

            // Reached only when the SDK call returned without throwing.
            owner.removeFromBlacklist(user, dialog);
        } catch (EaseMobException e) {
            // When the SDK call throws, the dialog is closed, no server request is made, and the
            // list stays as it was.
            dialog.dismiss();
        }
    }
}
