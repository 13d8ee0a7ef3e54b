package com.obrirel.cangqu.utils;

import android.content.Context;

import com.obrirel.cangqu.CangquApplication;

import java.io.File;

/**
 * Paths of the files the app keeps for itself: photos taken for upload and the cropped avatar
 * go to an "upload" folder in the app's external cache (the camera app must be able to write
 * there), or in its internal cache when there is no external storage.
 */
public class CacheFileUtils {

    private static final String UPLOAD_DIR = "upload";
    private static final String AVATAR_FILE = "avatar.jpg";

    private CacheFileUtils() {
    }

    /**
     * A new file path for each call, for a photo the camera is about to take.
     */
    public static String getUpLoadPhotosPath() {
        return new File(getUploadDir(), "photo_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    /**
     * The one path the cropped avatar is written to before upload.
     */
    public static String getUpLoadAvatarFilePath() {
        return new File(getUploadDir(), AVATAR_FILE).getPath();
    }

    public static boolean isExists(String fileName) {
        return fileName != null && new File(fileName).exists();
    }

    private static File getUploadDir() {
        Context context = CangquApplication.getAppContext();
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, UPLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
