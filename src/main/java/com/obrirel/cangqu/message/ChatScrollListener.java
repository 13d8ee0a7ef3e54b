/*
 * Loads older chat history, 20 messages at a time from the SDK's local database, when the list
 * comes to rest at its top. The shared ChatActivity flags isLoadingMore and hasMoreMessages block
 * overlapping loads and stop further attempts once a load comes up short.
 */
package com.obrirel.cangqu.message;

import android.view.View;
import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

class ChatScrollListener implements AbsListView.OnScrollListener {
    final ChatActivity activity;

    ChatScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Triggers only when the first row is visible, no load is running and the last
                // load did not come up short.
                if (view.getFirstVisiblePosition() == 0 && !activity.isLoadingMore && activity.hasMoreMessages) {
                    activity.isLoadingMore = true;

                    activity.loadMoreView.setVisibility(View.VISIBLE);
                    // The conversation must hold at least one message here, or get(0) throws.
                    EMMessage firstMsg = activity.conversation.getAllMessages().get(0);
                    List<EMMessage> messages;
                    try {
                        // 从db加载更早的20条消息
                        if (activity.chatType == 1) {
                            messages = activity.conversation.loadMoreMsgFromDB(firstMsg.getMsgId(), 20);
                        } else {
                            messages = activity.conversation.loadMoreGroupMsgFromDB(firstMsg.getMsgId(), 20);
                        }
                    } catch (Exception e1) {
                        // On a load error both flags are reset so a later idle scroll can try
                        // again.
                        activity.loadMoreView.setVisibility(View.GONE);
                        activity.isLoadingMore = false;
                        return;
                    }
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                    }
                    if (messages.size() != 0) {
                        // 刷新ui
                        if (messages.size() > 0) {
                            // For example, 20 new messages seek to index 19, the row just above
                            // the previously first message.
                            activity.messageAdapter.refreshSeekTo(messages.size() - 1);
                        }
                        // Only a full page of 20 leaves more to load; for example, 7 returned
                        // messages mark history as exhausted.
                        if (messages.size() != 20)
                            activity.hasMoreMessages = false;
                    } else {
                        activity.hasMoreMessages = false;
                    }
                    activity.loadMoreView.setVisibility(View.GONE);
                    activity.isLoadingMore = false;
                }
                break;
        }
    }

    public void onScroll(android.widget.AbsListView view, int firstVisible, int visibleCount, int totalCount) {
    }
}
