package com.obrirel.cangqu.utils;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

/**
 * Clears what the app has cached: the image pipeline's caches and the files in the internal and
 * external cache folders. The signed-in user and settings are kept.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    public static void cleanApplicationData(Context context) {
        try {
            Fresco.getImagePipeline().clearCaches();
        } catch (RuntimeException e) {
            // Fresco not initialized: only the files are removed.
        }
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
