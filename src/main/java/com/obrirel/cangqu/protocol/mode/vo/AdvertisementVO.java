package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 启动页广告. Kept in the session file, so it is Serializable. duration is in milliseconds.
 */
public class AdvertisementVO implements Serializable {

    private String title;
    private String imageUrl;
    private String linkUrl;
    private long duration;
    private boolean canSkip;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isCanSkip() {
        return canSkip;
    }
}
