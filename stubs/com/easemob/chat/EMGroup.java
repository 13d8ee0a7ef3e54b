package com.easemob.chat;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) chat group: its id (the receiver of group
 * messages) and its name.
 */
public class EMGroup {

    private final String groupId;
    private final String groupName;

    public EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
