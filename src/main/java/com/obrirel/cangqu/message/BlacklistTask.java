/*
 * Adds one user to the chat SDK's blacklist and posts the outcome to the UI thread through
 * runOnUiThread. BlacklistSuccessTask is posted on success and BlacklistFailTask when the SDK
 * throws EaseMobException, and both read this task's activity and dialog.
 */
package com.obrirel.cangqu.message;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class BlacklistTask implements Runnable {
    final ChatActivity activity;
    final String userName;
    final ProgressDialog dialog;

    BlacklistTask(ChatActivity activity, String userName, ProgressDialog dialog) {
        this.activity = activity;
        this.userName = userName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            EMContactManager.getInstance().addUserToBlackList(userName, false);
            // Only reached when addUserToBlackList returns without throwing.
            activity.runOnUiThread(new BlacklistSuccessTask(this));
        } catch (EaseMobException e) {
            activity.runOnUiThread(new BlacklistFailTask(this));
        }
    }
}
