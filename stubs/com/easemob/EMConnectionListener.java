package com.easemob;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) connection listener. Instances are registered
 * with EMChatManager.addConnectionListener and hear when the chat session connects and when it is
 * lost; EMError.CONNECTION_CONFLICT as the error means that the same account signed in on another
 * device (see EMChatManager.notifySignedInElsewhere).
 */
public interface EMConnectionListener {

    /**
     * The chat session is connected (after a login).
     */
    void onConnected();

    /**
     * The chat session was lost.
     *
     * @param error why, e.g. EMError.CONNECTION_CONFLICT
     */
    void onDisconnected(int error);
}
