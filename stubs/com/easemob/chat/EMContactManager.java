package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) blacklist, kept in memory.
 * Messages received from a blacklisted user are not stored (EMChatManager.saveMessage); a user
 * blacklisted with both set also cannot be sent to.
 */
public class EMContactManager {

    private static final EMContactManager instance = new EMContactManager();

    /** Blacklisted user name, and whether sending to them is blocked too. */
    private final Map<String, Boolean> blacklist = new LinkedHashMap<>();

    private EMContactManager() {
    }

    public static EMContactManager getInstance() {
        return instance;
    }

    /**
     * Blocks messages from the user. With both, messages to the user are refused as well.
     *
     * @throws EaseMobException for an empty name or the logged-in user's own name
     */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        checkName(username);
        if (username.equals(EMChatManager.getInstance().getCurrentUser())) {
            throw new EaseMobException("cannot blacklist yourself");
        }
        synchronized (this) {
            blacklist.put(username, both);
        }
    }

    public void deleteUserFromBlackList(String username) throws EaseMobException {
        checkName(username);
        synchronized (this) {
            blacklist.remove(username);
        }
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<>(blacklist.keySet());
    }

    synchronized boolean blocksMessagesFrom(String username) {
        return username != null && blacklist.containsKey(username);
    }

    synchronized boolean blocksMessagesTo(String username) {
        return username != null && Boolean.TRUE.equals(blacklist.get(username));
    }

    synchronized void clear() {
        blacklist.clear();
    }

    private static void checkName(String username) throws EaseMobException {
        if (username == null || username.length() == 0) {
            throw new EaseMobException("empty user name");
        }
    }
}
