package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) upload callback. It is called
 * on the upload's worker thread; the string argument is the object key.
 */
public interface SaveCallback {

    void onSuccess(String objectKey);

    void onFailure(String objectKey, OSSException ossException);

    /**
     * byteCount of totalSize bytes are stored.
     */
    void onProgress(String objectKey, int byteCount, int totalSize);
}
