package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) settings. The storage URL, where the files
 * that messages carry are kept once sent, is a folder on this machine:
 * java.io.tmpdir + "/cangqu-chat-storage", given as a file: URL.
 */
public class EMChatConfig {

    private static final EMChatConfig instance = new EMChatConfig();

    private EMChatConfig() {
    }

    public static EMChatConfig getInstance() {
        return instance;
    }

    /**
     * The base URL that relative remote paths are resolved against (see HttpFileManager).
     */
    public String getStorageUrl() {
        return getStorageDir().toURI().toString();
    }

    File getStorageDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "cangqu-chat-storage");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
