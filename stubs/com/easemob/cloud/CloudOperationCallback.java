package com.easemob.cloud;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) file transfer callback, called by
 * HttpFileManager while and after it moves a file.
 */
public interface CloudOperationCallback {

    /**
     * The transfer finished; the argument is the local file path.
     */
    void onSuccess(String result);

    /**
     * The transfer failed; the argument says why.
     */
    void onError(String msg);

    /**
     * Progress from 0 to 100.
     */
    void onProgress(int progress);
}
