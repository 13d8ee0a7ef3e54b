package com.easemob.chat;

import android.content.Context;

import com.easemob.util.PathUtil;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) entry point. init points the chat file folders
 * (PathUtil) at the app's files folder; debug mode makes EMChatManager log what it does. There is
 * no server: the chat itself is the in-memory store in EMChatManager.
 */
public class EMChat {

    private static final EMChat instance = new EMChat();

    private Context appContext;
    private volatile boolean debugMode;
    private volatile boolean appInited;

    private EMChat() {
    }

    public static EMChat getInstance() {
        return instance;
    }

    /**
     * Call once, from the application's onCreate.
     */
    public synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PathUtil.getInstance().initDirs(appContext);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Tells the SDK that the app's screens are up. The stand-in delivers everything at once, so it
     * only records this.
     */
    public void setAppInited() {
        appInited = true;
    }

    Context getAppContext() {
        return appContext;
    }

    boolean isDebugMode() {
        return debugMode;
    }
}
