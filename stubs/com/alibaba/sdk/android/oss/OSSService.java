package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.model.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) object storage service. There
 * is no cloud: an upload writes the bytes to a folder on this machine, the system property
 * {@code cangqu.oss.dir} (default java.io.tmpdir + "/cangqu-oss"), at the path given by the
 * object key (the bucket name is not part of the path). As with the real service, with
 * AuthenticationType.FEDERATION_TOKEN the STS token getter is asked for a token before each
 * upload, and the upload fails if it gives none. Uploads run on a worker thread, which also
 * calls the SaveCallback.
 */
public class OSSService {

    private volatile Context applicationContext;
    private volatile String globalDefaultHostId;
    private volatile AuthenticationType authenticationType = AuthenticationType.ORIGIN_AKSK;
    private volatile StsTokenGetter stsTokenGetter;
    private volatile ClientConfiguration clientConfiguration = new ClientConfiguration();

    OSSService() {
    }

    public void setApplicationContext(Context context) {
        this.applicationContext = context;
    }

    /**
     * The region's host, e.g. "oss-cn-hangzhou.aliyuncs.com"; kept only.
     */
    public void setGlobalDefaultHostId(String hostId) {
        this.globalDefaultHostId = hostId;
    }

    public void setAuthenticationType(AuthenticationType authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setGlobalDefaultStsTokenGetter(StsTokenGetter getter) {
        this.stsTokenGetter = getter;
    }

    public void setClientConfiguration(ClientConfiguration configuration) {
        this.clientConfiguration = configuration;
    }

    public OSSBucket getOssBucket(String bucketName) {
        return new OSSBucket(bucketName);
    }

    /**
     * A handle for the object objectKey in the bucket; give it data and upload it.
     */
    public OSSData getOssData(OSSBucket bucket, String objectKey) {
        return new OSSData(this, bucket, objectKey);
    }

    /**
     * Stores data under objectKey on a worker thread (see the class comment), then calls
     * onProgress and onSuccess, or onFailure. Used by OSSData.uploadInBackground.
     */
    public void putObjectInBackground(OSSBucket bucket, final String objectKey, final byte[] data,
                                      String contentType, final SaveCallback callback) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    checkCredentials(objectKey);
                    write(objectKey, data);
                } catch (OSSException e) {
                    callback.onFailure(objectKey, e);
                    return;
                }
                callback.onProgress(objectKey, data.length, data.length);
                callback.onSuccess(objectKey);
            }
        }, "oss-upload-" + objectKey);
        worker.start();
    }

    private void checkCredentials(String objectKey) throws OSSException {
        if (authenticationType != AuthenticationType.FEDERATION_TOKEN) {
            return;
        }
        StsTokenGetter getter = stsTokenGetter;
        if (getter == null) {
            throw new OSSException(objectKey, "no STS token getter set", null);
        }
        OSSFederationToken token;
        try {
            token = getter.getFederationToken();
        } catch (RuntimeException e) {
            throw new OSSException(objectKey, "STS token getter failed: " + e, e);
        }
        if (token == null) {
            throw new OSSException(objectKey, "no STS token", null);
        }
    }

    private static void write(String objectKey, byte[] data) throws OSSException {
        if (data == null) {
            throw new OSSException(objectKey, "no data set", null);
        }
        if (objectKey == null || objectKey.length() == 0 || ("/" + objectKey + "/").contains("/../")) {
            throw new OSSException(objectKey, "bad object key", null);
        }
        File root = new File(System.getProperty("cangqu.oss.dir",
                new File(System.getProperty("java.io.tmpdir"), "cangqu-oss").getPath()));
        File target = new File(root, objectKey);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new OSSException(objectKey, "cannot create " + parent, null);
        }
        try {
            OutputStream output = new FileOutputStream(target);
            try {
                output.write(data);
            } finally {
                output.close();
            }
        } catch (IOException e) {
            throw new OSSException(objectKey, "cannot write " + target + ": " + e.getMessage(), e);
        }
    }
}
