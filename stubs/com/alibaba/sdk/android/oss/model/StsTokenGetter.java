package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) source of temporary
 * credentials. With AuthenticationType.FEDERATION_TOKEN the service calls it, on the upload's
 * worker thread, before each upload; returning null or throwing makes the upload fail.
 */
public interface StsTokenGetter {

    OSSFederationToken getFederationToken();
}
