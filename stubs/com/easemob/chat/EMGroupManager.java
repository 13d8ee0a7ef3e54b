package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) group list: the groups this user is in, kept
 * in memory by id.
 */
public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    private final Map<String, EMGroup> groups = new HashMap<>();

    private EMGroupManager() {
    }

    public static EMGroupManager getInstance() {
        return instance;
    }

    /**
     * The group with this id, or null when the id is not a known group (e.g. a user name).
     */
    public synchronized EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    synchronized void clear() {
        groups.clear();
    }
}
