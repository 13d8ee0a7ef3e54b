package com.alibaba.sdk.android.oss;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) access point: the one shared
 * OSSService of the process.
 */
public class OSSServiceProvider {

    private static final OSSService service = new OSSService();

    private OSSServiceProvider() {
    }

    public static OSSService getService() {
        return service;
    }
}
