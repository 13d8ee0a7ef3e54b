/*
 * Serializable bean for one banner ad, listed through CqBannerAdResp.getBannerList. Every field is
 * a boxed or reference type, so each getter returns null for a value that was never set. Accessors
 * are plain reads and writes with no validation, and nothing relates the start and end times to
 * each other.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

/**
 * 广告
 */
public class CqBannerAd implements Serializable {

    private Integer id;
    private String adPlace;
    private Integer type;
    private String adTitle;
    private String imgUrl;
    /**
     * Boxed, so comparing two label ids with == tests identity rather than value outside the small
     * cached Integer range.
     */
    private Integer labelId;
    private String  linkUrl;
    /**
     * Start and end times are boxed Long, so unboxing either into a long throws
     * NullPointerException when it is unset.
     */
    private Long startTime;
    private Long endTime;
    // APP详情分享封面图
    private String shareUrl;
    // APP详情分享标题
    private String shareTitle;

    public String getAdPlace() {
        return adPlace;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getType() {
        return type;
    }

    public void setAdPlace(String adPlace) {
        this.adPlace = adPlace;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
