package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) conversation: the messages exchanged with one
 * user or group, oldest first, kept in memory by EMChatManager. Like a paged history, only the
 * newest page is loaded at first (getAllMessages); loadMoreMsgFromDB brings older pages in front
 * of it.
 */
public class EMConversation {

    private static final int FIRST_PAGE = 20;

    private final String userName;
    private final boolean group;
    /** Every message of the conversation, oldest first. */
    private final List<EMMessage> history = new ArrayList<>();
    /** The newest part of history that has been loaded, oldest first. */
    private final List<EMMessage> loaded = new ArrayList<>();
    private boolean opened;

    EMConversation(String userName, boolean group) {
        this.userName = userName;
        this.group = group;
    }

    /**
     * The other user's name, or the group id for a group conversation.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * The loaded messages, oldest first. This is the live list: later sends and loads change it.
     */
    public synchronized List<EMMessage> getAllMessages() {
        if (!opened) {
            opened = true;
            int from = Math.max(0, history.size() - FIRST_PAGE);
            loaded.clear();
            loaded.addAll(history.subList(from, history.size()));
        }
        return loaded;
    }

    /**
     * The newest message, or null for an empty conversation.
     */
    public synchronized EMMessage getLastMessage() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    /**
     * The number of messages in the whole history.
     */
    public synchronized int getMsgCount() {
        return history.size();
    }

    /**
     * The number of received messages not yet marked read.
     */
    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : history) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks every message read.
     */
    public synchronized void resetUnreadMsgCount() {
        for (EMMessage message : history) {
            message.unread = false;
        }
    }

    /**
     * Removes the message with the given id from the conversation.
     */
    public synchronized void removeMessage(String msgId) {
        EMMessage message = getMessage(msgId);
        history.remove(message);
        loaded.remove(message);
    }

    /**
     * The message with the given id, or null.
     */
    public synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : history) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Loads up to pageSize messages older than the message startMsgId and puts them in front of
     * the loaded list. Returns them oldest first; empty when there are none or startMsgId is
     * unknown.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        getAllMessages();
        List<EMMessage> page = new ArrayList<>();
        int end = -1;
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        if (end <= 0 || pageSize <= 0) {
            return page;
        }
        int start = Math.max(0, end - pageSize);
        for (EMMessage message : history.subList(start, end)) {
            if (!loaded.contains(message)) {
                page.add(message);
            }
        }
        loaded.addAll(0, page);
        return page;
    }

    /**
     * The same as loadMoreMsgFromDB, for a group conversation.
     */
    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize);
    }

    /**
     * Adds a message at its place by time (a message already held is left where it is).
     */
    synchronized void addMessage(EMMessage message) {
        if (history.contains(message) || getMessage(message.getMsgId()) != null) {
            return;
        }
        int index = history.size();
        while (index > 0 && history.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        history.add(index, message);
        if (opened) {
            // The loaded list is a run of history ending at its newest message; a message that
            // falls inside that run joins it.
            int first = loaded.isEmpty() ? history.size() - 1 : history.indexOf(loaded.get(0));
            if (index >= first) {
                loaded.add(index - first, message);
            }
        }
    }
}
