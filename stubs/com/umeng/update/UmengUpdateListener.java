package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's (com.umeng) check result listener, set with
 * UmengUpdateAgent.setUpdateListener.
 */
public interface UmengUpdateListener {

    /**
     * @param updateStatus 1 no update, 3 time out; other values are other outcomes
     * @param updateInfo   what the check found
     */
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
