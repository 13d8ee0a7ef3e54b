package com.easemob;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) result callback. The stand-in chat store in
 * com.easemob.chat calls it when a login or a send finishes.
 */
public interface EMCallBack {

    /**
     * The operation finished.
     */
    void onSuccess();

    /**
     * The operation failed with the given code and text.
     */
    void onError(int code, String error);

    /**
     * Progress of an operation that moves a file, from 0 to 100.
     */
    void onProgress(int progress, String status);
}
