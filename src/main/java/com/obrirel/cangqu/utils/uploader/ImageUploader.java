/*
 * Uploads a list of local images to an OSS bucket one after another and reports all resulting URLs
 * at once. uploadImageList resets the shared lists and starts uploadImage at index 0. uploadImage
 * resolves the file, loads a bitmap and hands it to uploadBitmap, whose success handler records
 * the URL and calls uploadImage for the next index until the last one completes. The image list,
 * URL list and callback live on the singleton, so a new batch must not start before the previous
 * one ends.
 */
package com.obrirel.cangqu.utils.uploader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;
import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.utils.ConfigUtil;
import com.obrirel.cangqu.utils.MD5Utils;
import com.obrirel.cangqu.utils.Utils;
import com.obrirel.imagepicker.loader.ImageLoadListener;
import com.obrirel.imagepicker.loader.ImageLoader2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImageUploader {


    public static final String TAG = "AliOSSImageUploader";

    private static ImageUploader mInstance;
    private OSSService ossService = null;
    private OSSBucket bucket = null;

    private List<String> mImageList = new ArrayList<>();

    /**
     * Filled in upload order, so URL i belongs to image i; the callback receives this same list
     * object.
     */
    List<String> mImageUrlList = new ArrayList<>();

    ImageUploaderCallback mCallback;

    private ImageUploader() {
        ossService = OSSServiceProvider.getService();
        bucket = ossService.getOssBucket(ConfigUtil.getAliOSSBucketName());
    }

    final String getImageUrl(String imageKey) {
        return "http://" + ConfigUtil.getAliOSSImageBaseUrl() + "/" + imageKey;
    }

    public static ImageUploader getInstance() {
        synchronized (ImageUploader.class) {
            if (mInstance == null) {
                mInstance = new ImageUploader();
            }

            return mInstance;
        }
    }

    /**
     * Compresses to JPEG at quality 50. With imageCount 3, indexes 0 and 1 chain to the next image
     * and index 2 fires onSuccess. The first failure calls onFailure and ends the chain, so later
     * images are not sent.
     */
    final void uploadBitmap(Bitmap bitmap, final String imageKey, final int imageCount, final int currentIndex) {
        //convert bitmap to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);

        byte[] bytes = stream.toByteArray();

        //oss data object
        OSSData ossData = ossService.getOssData(bucket, imageKey);
        ossData.setData(bytes, "image/jpeg");
        ossData.uploadInBackground(new SaveCallback() {
            @Override
            public void onSuccess(String str) {
                Log.d(TAG, "[onSuccess] - " + str + " upload success!");

                // Builds the URL from the key string the SDK passes back.
                String imageUrl = getImageUrl(str);

                mImageUrlList.add(imageUrl);

                if (currentIndex == imageCount - 1) { //上传完毕
                    mCallback.onSuccess(mImageUrlList);
                }
                else { //继续上传
                    uploadImage(currentIndex + 1);
                }
            }

            @Override
            public void onFailure(String str, OSSException ossException) {
                mCallback.onFailure();
            }

            @Override
            public void onProgress(String str, int count, int total) {

            }
        });

    }

    final void uploadImage(final int i) {

        final int imageCount = mImageList.size();

        String imageUri = mImageList.get(i);
        Uri uri = Uri.parse(imageUri);

        UUID uuid = UUID.randomUUID();

        String filePath = Utils.getRealFilePath(CangquApplication.getAppContext(), uri);
        // Hashing the path plus a random UUID gives a fresh key on every upload, so uploading the
        // same file twice does not overwrite the earlier object.
        final String imageKey = MD5Utils.md5(filePath + uuid.toString());

        Bitmap bitmap = ImageLoader2.getInstance().loadImage(1, filePath, new ImageLoadListener() {
            @Override
            public void imageLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    uploadBitmap(bitmap, imageKey, imageCount, i);
                }
                else {
                    mCallback.onFailure();
                }
            }
        });

        // A bitmap returned directly is uploaded now; otherwise the listener uploads it when
        // loaded or reports failure on null.
        if (bitmap != null) {
            uploadBitmap(bitmap, imageKey, imageCount, i);
        }
    }

    /**
     * imageList must be non-empty, since uploadImage(0) reads index 0. The list is copied, so
     * later changes by the caller do not affect the batch.
     */
    public void uploadImageList(List<String> imageList, ImageUploaderCallback callback) {

        mImageList.clear();
        mImageList.addAll(imageList);

        mImageUrlList.clear();
        mCallback = callback;

        uploadImage(0);

    }

}
