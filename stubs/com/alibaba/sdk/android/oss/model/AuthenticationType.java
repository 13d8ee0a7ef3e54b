package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) choice of how requests are
 * signed: ORIGIN_AKSK with a fixed key pair, FEDERATION_TOKEN with a temporary (STS) token that
 * the service asks its StsTokenGetter for before each upload.
 */
public enum AuthenticationType {
    ORIGIN_AKSK, FEDERATION_TOKEN
}
