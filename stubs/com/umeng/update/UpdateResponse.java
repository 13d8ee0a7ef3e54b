package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's (com.umeng) check result: whether a newer version exists,
 * and if so its version name and change log.
 */
public class UpdateResponse {

    public final boolean hasUpdate;
    public final String version;
    public final String updateLog;

    public UpdateResponse(boolean hasUpdate, String version, String updateLog) {
        this.hasUpdate = hasUpdate;
        this.version = version;
        this.updateLog = updateLog;
    }
}
