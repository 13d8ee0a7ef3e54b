package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) chat message: one message with a body, its
 * sender and receiver, direction, send status and extra attributes. Messages are kept in an
 * EMConversation by EMChatManager (sendMessage for outgoing ones, saveMessage for any).
 */
public class EMMessage {

    /**
     * What the body holds.
     */
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    /**
     * SEND for a message this user wrote, RECEIVE for one written to this user.
     */
    public enum Direct {
        SEND, RECEIVE
    }

    /**
     * Where a message is in its delivery: CREATE before sending or fetching, INPROGRESS while
     * sending or fetching its file, then SUCCESS or FAIL.
     */
    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    /**
     * Chat for a one-to-one conversation, GroupChat for a group (the receiver is the group id).
     */
    public enum ChatType {
        Chat, GroupChat
    }

    public Direct direct;
    public Status status = Status.CREATE;
    /**
     * Whether a read acknowledgement was sent for this received message.
     */
    public boolean isAcked;
    /**
     * Send or fetch progress of the message's file, 0 to 100.
     */
    public int progress;

    private final Type type;
    private String msgId;
    private long msgTime;
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private MessageBody body;
    private boolean listened;
    private final Map<String, Object> attributes = new HashMap<>();

    /**
     * Received messages start unread; EMConversation.resetUnreadMsgCount and ackMessageRead
     * clear this.
     */
    boolean unread;

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgId = UUID.randomUUID().toString();
        this.msgTime = System.currentTimeMillis();
    }

    /**
     * A new outgoing message from the logged-in user; set the receiver with setReceipt and add a
     * body before sending.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /**
     * A new incoming message to the logged-in user; set the sender with setFrom.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMChatManager.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * Creation time in milliseconds since the epoch.
     */
    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Sets the receiver: a user name, or a group id for a group chat.
     */
    public void setReceipt(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    /**
     * Whether this received voice message has been played.
     */
    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    /**
     * The string attribute under key, or defaultValue if there is none.
     */
    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * The boolean attribute under key, or defaultValue if there is none.
     */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * The conversation this message belongs to: the group for a group chat, otherwise the other
     * user.
     */
    String conversationId() {
        if (chatType == ChatType.GroupChat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", type:" + type + ", status:" + status
                + ", body:" + body + "}";
    }
}
