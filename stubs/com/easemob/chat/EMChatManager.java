package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;
import com.easemob.cloud.CloudOperationCallback;
import com.easemob.cloud.HttpFileManager;
import com.easemob.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) chat manager: a small chat store in memory,
 * with no server. Login and logout succeed for any user name. Sending puts the message into its
 * conversation, copies the file it carries (if any) into the chat storage folder
 * (EMChatConfig.getStorageUrl) and reports success through the callback; saveMessage stores any
 * message, and received ones count as unread until read. Connection listeners hear onConnected on
 * login, and notifySignedInElsewhere reports "signed in on another device" to them; receiveMessage
 * delivers a message from another user and sends the new-message broadcast. Callbacks
 * and listeners are called on the calling thread.
 */
public class EMChatManager {

    private static final String TAG = "EMChatManager";

    private static final EMChatManager instance = new EMChatManager();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private String currentUser;
    /** The user whose conversations the store holds; another user's login empties it. */
    private String storeOwner;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Signs in as username (any name is accepted; the password is not checked). Logging in as a
     * different user than the one before empties conversations, contacts, blacklist and groups.
     * Listeners hear onConnected, then the callback hears onSuccess.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0) {
            if (callback != null) {
                callback.onError(EMError.INVALID_USER_NAME, "empty user name");
            }
            return;
        }
        synchronized (this) {
            if (storeOwner != null && !storeOwner.equals(username)) {
                conversations.clear();
                EMContactManager.getInstance().clear();
                EMGroupManager.getInstance().clear();
            }
            storeOwner = username;
            currentUser = username;
        }
        debug("login " + username);
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Signs out. The stored conversations stay for the same user's next login.
     */
    public void logout() {
        synchronized (this) {
            debug("logout " + currentUser);
            currentUser = null;
        }
    }

    /**
     * The signed-in user's name, or null.
     */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * Reports that the signed-in account signed in on another device: the session ends and every
     * registered listener hears onDisconnected(EMError.CONNECTION_CONFLICT). Meant for tests,
     * standing in for the server's notice.
     */
    public void notifySignedInElsewhere() {
        synchronized (this) {
            debug("signed in elsewhere: " + currentUser);
            currentUser = null;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(EMError.CONNECTION_CONFLICT);
        }
    }

    /**
     * Sends the message: it is marked as sent by the current user (unless it names a sender),
     * stored in its conversation (once, also when resent) and its file copied to the chat
     * storage, where its remote URL then points. Status ends SUCCESS with onSuccess, or FAIL with
     * onError when there is no receiver, the receiver is blocked both ways, or the file cannot be
     * read.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        message.direct = EMMessage.Direct.SEND;
        message.unread = false;
        if (message.getFrom() == null) {
            message.setFrom(getCurrentUser());
        }
        message.status = EMMessage.Status.INPROGRESS;
        message.progress = 0;

        String to = message.getTo();
        if (to == null || to.length() == 0) {
            fail(message, callback, EMError.NO_RECEIVER, "message has no receiver");
            return;
        }
        conversationFor(message).addMessage(message);

        if (EMContactManager.getInstance().blocksMessagesTo(to)) {
            fail(message, callback, EMError.BLOCKED, to + " is on the blacklist");
            return;
        }
        if (message.getBody() instanceof FileMessageBody) {
            try {
                upload(message, (FileMessageBody) message.getBody());
            } catch (IOException e) {
                fail(message, callback, EMError.FILE_ERROR, String.valueOf(e.getMessage()));
                return;
            }
            if (callback != null) {
                callback.onProgress(100, null);
            }
        }
        message.progress = 100;
        message.status = EMMessage.Status.SUCCESS;
        debug("sent " + message);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Stores a message as it is, sent or received, in its conversation. A received message
     * counts as unread until read; one from a blacklisted user is dropped.
     */
    public void saveMessage(EMMessage message) {
        if (message.direct == EMMessage.Direct.RECEIVE
                && EMContactManager.getInstance().blocksMessagesFrom(message.getFrom())) {
            debug("dropped message from blacklisted " + message.getFrom());
            return;
        }
        if (message.conversationId() == null) {
            return;
        }
        conversationFor(message).addMessage(message);
    }

    /**
     * The action of the broadcast sent for each message received, with the extras "msgid" and
     * "from".
     */
    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg.cangqu";
    }

    /**
     * Receives a message as the chat server would deliver it: it is stored (saveMessage) and, if
     * kept, announced by the new-message broadcast. Meant for tests and runs, standing in for the
     * server.
     */
    public void receiveMessage(EMMessage message) {
        saveMessage(message);
        Context context = EMChat.getInstance().getAppContext();
        if (context != null && getConversation(message.conversationId()).getMessage(message.getMsgId()) != null) {
            context.sendOrderedBroadcast(new Intent(getNewMessageBroadcastAction())
                    .putExtra("msgid", message.getMsgId()).putExtra("from", message.getFrom()), null);
        }
    }

    /**
     * The conversation with a user or group, created empty if there is none yet.
     */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username,
                    EMGroupManager.getInstance().getGroup(username) != null);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /**
     * Empties the conversation with a user or group; returns whether there was one.
     */
    public synchronized boolean clearConversation(String username) {
        return conversations.remove(username) != null;
    }

    /**
     * Every conversation that holds at least one message, by user name or group id.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        for (Map.Entry<String, EMConversation> entry : conversations.entrySet()) {
            if (entry.getValue().getMsgCount() > 0) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Unread messages over all conversations.
     */
    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Acknowledges that the message msgId received from the user has been read: it is marked
     * acked and no longer counts as unread.
     */
    public void ackMessageRead(String from, String msgId) {
        EMConversation conversation;
        synchronized (this) {
            conversation = conversations.get(from);
        }
        if (conversation == null) {
            return;
        }
        EMMessage message = conversation.getMessage(msgId);
        if (message != null) {
            synchronized (conversation) {
                message.isAcked = true;
                message.unread = false;
            }
        }
    }

    /**
     * Marks a voice message as played.
     */
    public void setMessageListened(EMMessage message) {
        message.setListened(true);
    }

    /**
     * Fetches the file of a received message from its remote URL to its local path (a chat
     * folder from PathUtil when it has none), updating progress and ending with status SUCCESS or
     * FAIL. A message without a file simply becomes SUCCESS. This blocks until done: call it on a
     * worker thread.
     */
    public void asyncFetchMessage(final EMMessage message) {
        if (!(message.getBody() instanceof FileMessageBody)) {
            message.status = EMMessage.Status.SUCCESS;
            return;
        }
        FileMessageBody body = (FileMessageBody) message.getBody();
        if (body.getRemoteUrl() == null) {
            message.status = EMMessage.Status.FAIL;
            return;
        }
        if (body.getLocalUrl() == null) {
            File dir;
            if (message.getType() == EMMessage.Type.IMAGE) {
                dir = PathUtil.getInstance().getImagePath();
            } else if (message.getType() == EMMessage.Type.VOICE) {
                dir = PathUtil.getInstance().getVoicePath();
            } else {
                dir = PathUtil.getInstance().getFilePath();
            }
            String name = body.getFileName() != null ? body.getFileName() : message.getMsgId();
            body.setLocalUrl(new File(dir, name).getAbsolutePath());
        }
        Map<String, String> headers = new HashMap<>();
        if (body.getSecret() != null && body.getSecret().length() > 0) {
            headers.put("share-secret", body.getSecret());
        }
        message.status = EMMessage.Status.INPROGRESS;
        message.progress = 0;
        new HttpFileManager(null, EMChatConfig.getInstance().getStorageUrl()).downloadFile(
                body.getRemoteUrl(), body.getLocalUrl(), headers, new CloudOperationCallback() {
                    @Override
                    public void onSuccess(String result) {
                        message.progress = 100;
                        message.status = EMMessage.Status.SUCCESS;
                    }

                    @Override
                    public void onError(String msg) {
                        debug("fetch failed: " + msg);
                        message.status = EMMessage.Status.FAIL;
                    }

                    @Override
                    public void onProgress(int progress) {
                        message.progress = progress;
                    }
                });
    }

    private EMConversation conversationFor(EMMessage message) {
        return getConversation(message.conversationId());
    }

    private void upload(EMMessage message, FileMessageBody body) throws IOException {
        if (body.getLocalUrl() == null) {
            throw new IOException("no local file");
        }
        File source = new File(body.getLocalUrl());
        if (!source.isFile()) {
            throw new IOException("missing file " + source);
        }
        File target = new File(EMChatConfig.getInstance().getStorageDir(),
                message.getMsgId() + "_" + source.getName());
        InputStream input = new FileInputStream(source);
        try {
            OutputStream output = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    output.write(buffer, 0, n);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        body.setRemoteUrl(target.toURI().toString());
    }

    private void fail(EMMessage message, EMCallBack callback, int code, String error) {
        message.status = EMMessage.Status.FAIL;
        debug("send failed: " + error);
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    private void debug(String text) {
        if (EMChat.getInstance().isDebugMode()) {
            Log.d(TAG, text);
        }
    }
}
