package com.easemob.util;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) folder helper: where chat files are kept on
 * the device. EMChat.init points it at the app's files folder; before that it uses
 * java.io.tmpdir. Folders are created on first use.
 */
public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private File baseDir;

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return instance;
    }

    /**
     * Called by EMChat.init: chat files go under the app's files folder, in "chat".
     */
    public synchronized void initDirs(Context context) {
        baseDir = new File(context.getFilesDir(), "chat");
    }

    /**
     * Folder for chat images (downloaded full-size images and thumbnails).
     */
    public File getImagePath() {
        return dir("image");
    }

    /**
     * Folder for chat voice clips.
     */
    public File getVoicePath() {
        return dir("voice");
    }

    /**
     * Folder for other chat files.
     */
    public File getFilePath() {
        return dir("file");
    }

    private synchronized File dir(String name) {
        if (baseDir == null) {
            baseDir = new File(System.getProperty("java.io.tmpdir"), "cangqu-chat");
        }
        File dir = new File(baseDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
