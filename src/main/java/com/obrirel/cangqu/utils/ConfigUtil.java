package com.obrirel.cangqu.utils;

import android.content.Context;

/**
 * Addresses the app talks to. The API server's address comes from the Java system property
 * "cangqu.server" (e.g. "http://127.0.0.1:8080"), so runs and tests can point the app at a
 * stand-in server on this machine; without it the app uses http://127.0.0.1:8080. The image
 * storage address is built on the same server.
 */
public class ConfigUtil {

    /** System property that holds the API server's base URL. */
    public static final String SERVER_PROPERTY = "cangqu.server";
    public static final String SERVER_KEY_PROPERTY = "cangqu.server.key";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080";

    private static final String OSS_BUCKET_NAME = "cangqu";

    private ConfigUtil() {
    }

    /**
     * The API server's RSA public key (X.509, Base64 in the system property cangqu.server.key),
     * or an empty key when none is set.
     */
    public static byte[] getServerPublicKey() {
        String key = System.getProperty(SERVER_KEY_PROPERTY);
        return key == null ? new byte[0] : java.util.Base64.getDecoder().decode(key.trim());
    }

    /**
     * The API server's base URL, without a trailing slash.
     */
    public static String getCangquServerUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_SERVER_URL;
        }
        url = url.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    public static String getVersionName(Context context) {
        return Utils.getAppVersionName(context);
    }

    /**
     * Name of the storage bucket that pictures are uploaded to.
     */
    public static String getAliOSSBucketName() {
        return OSS_BUCKET_NAME;
    }

    /**
     * Host and path (no scheme) under which uploaded pictures are served, one object key below
     * it: "&lt;server host:port&gt;/oss/&lt;bucket&gt;".
     */
    public static String getAliOSSImageBaseUrl() {
        String server = getCangquServerUrl();
        int scheme = server.indexOf("://");
        if (scheme >= 0) {
            server = server.substring(scheme + 3);
        }
        return server + "/oss/" + OSS_BUCKET_NAME;
    }
}
