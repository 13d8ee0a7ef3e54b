package com.easemob;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) error codes, as passed to
 * EMConnectionListener.onDisconnected and EMCallBack.onError.
 */
public class EMError {

    /**
     * The account signed in on another device, which ended this session.
     */
    public static final int CONNECTION_CONFLICT = 1;

    /**
     * A file that a message carries could not be read or written.
     */
    public static final int FILE_ERROR = 2;

    /**
     * The message was not sent because its receiver is on the blacklist with both set (see
     * EMContactManager.addUserToBlackList).
     */
    public static final int BLOCKED = 3;

    /**
     * The message has no receiver.
     */
    public static final int NO_RECEIVER = 4;

    /**
     * No user name was given.
     */
    public static final int INVALID_USER_NAME = 5;

    private EMError() {
    }
}
