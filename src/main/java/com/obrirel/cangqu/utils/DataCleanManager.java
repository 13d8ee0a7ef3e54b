package com.obrirel.cangqu.utils;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.Locale;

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
     * The size of the files in the internal and external cache folders, as "12.3KB" or "1.2MB".
     */
    public static String getCacheSize(Context context) {
        long bytes = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return bytes < 1024 * 1024 ? String.format(Locale.US, "%.1fKB", bytes / 1024.0)
                : String.format(Locale.US, "%.1fMB", bytes / 1024.0 / 1024.0);
    }

    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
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
