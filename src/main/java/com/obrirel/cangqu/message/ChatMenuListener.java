package com.obrirel.cangqu.message;

import android.content.Intent;

import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.widget.ModeSelectionListener;

/**
 * Maps the chat menu's selected mode to an action on ChatActivity; any mode other than 1 to 4 does
 * nothing.
 */
class ChatMenuListener implements ModeSelectionListener {
    final ChatActivity activity;

    ChatMenuListener(ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onModeSelected(int mode) {
        switch (mode) {
            // Opens a confirmation screen asking whether to clear all message records, with
            // request code 2 so the reply comes back to the activity's onActivityResult.
            case 1:
                activity.startActivityForResult(new Intent(activity, AlertDialog.class)
                        .putExtra("titleIsCancel", true).putExtra("msg", "清空所有的消息记录？")
                        .putExtra("cancel", true), 2);
                break;
            // Clears the messages directly, with no confirmation step.
            case 2:
                activity.clearMessages();
                break;
            case 3:
                activity.showBlacklistDialog(activity.chatUserId);
                break;
            // Opens the chat partner's profile, passing chatUserId under the intent_name_user_id
            // key.
            case 4:
                Intent intent = new Intent();
                intent.setClass(activity, UserInfoActivity.class);
                intent.putExtra("intent_name_user_id", activity.chatUserId);
                activity.startActivity(intent);
                break;
        }
    }
}
