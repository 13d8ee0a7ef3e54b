package com.alibaba.sdk.android.oss.storage;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) bucket handle: a bucket name.
 */
public class OSSBucket {

    private final String bucketName;

    public OSSBucket(String bucketName) {
        this.bucketName = bucketName;
    }
}
