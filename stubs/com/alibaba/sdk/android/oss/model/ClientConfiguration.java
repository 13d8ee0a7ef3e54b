package com.alibaba.sdk.android.oss.model;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) connection settings. The
 * stand-in writes to a local folder, so the values are only kept.
 */
public class ClientConfiguration {

    private int connectTimeout = 15 * 1000;
    private int socketTimeout = 15 * 1000;
    private int maxConnections = 5;

    /**
     * In milliseconds.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * In milliseconds.
     */
    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
    }
}
