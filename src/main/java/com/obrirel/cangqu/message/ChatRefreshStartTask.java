/*
 * Runnable that refreshes the chat message adapter; ChatRefreshStopTask differs only by calling
 * refreshSelectLast.
 */
package com.obrirel.cangqu.message;

class ChatRefreshStartTask implements Runnable {
    final ChatActivity activity;

    ChatRefreshStartTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.messageAdapter.refresh();
    }
}
