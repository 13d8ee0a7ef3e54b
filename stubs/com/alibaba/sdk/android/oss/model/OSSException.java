package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) failure report, passed to
 * SaveCallback.onFailure: which object failed and why.
 */
public class OSSException extends Exception {

    private final String objectKey;

    public OSSException(String objectKey, String message, Throwable cause) {
        super(message, cause);
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
