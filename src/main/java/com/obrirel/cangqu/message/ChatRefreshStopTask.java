/*
 * Runnable that calls refreshSelectLast on the chat message adapter, where ChatRefreshStartTask
 * calls plain refresh.
 */
package com.obrirel.cangqu.message;

class ChatRefreshStopTask implements Runnable {
    final ChatActivity activity;

    ChatRefreshStopTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageAdapter.refreshSelectLast();
    }
}
