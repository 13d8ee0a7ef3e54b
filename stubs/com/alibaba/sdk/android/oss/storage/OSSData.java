package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.callback.SaveCallback;

/**
 * Stand-in for the Aliyun OSS SDK's (com.alibaba.sdk.android.oss) handle for one object to
 * upload: set its bytes, then upload in the background (see OSSService for where they go).
 */
public class OSSData {

    private final OSSService service;
    private final OSSBucket bucket;
    private final String objectKey;
    private byte[] data;
    private String contentType;

    public OSSData(OSSService service, OSSBucket bucket, String objectKey) {
        this.service = service;
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }

    /**
     * The bytes to upload and their MIME type, e.g. "image/jpeg".
     */
    public void setData(byte[] data, String contentType) {
        this.data = data;
        this.contentType = contentType;
    }

    /**
     * Uploads on a worker thread; the callback hears the result there.
     */
    public void uploadInBackground(SaveCallback callback) {
        service.putObjectInBackground(bucket, objectKey, data, contentType, callback);
    }
}
