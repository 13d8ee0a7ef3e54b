/*
 * Serializable bean describing one published post with its author details and image URLs. Getters
 * and setters map one to one onto private fields, apart from getImageCount, which derives a count
 * from the image list.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 精品收藏封面
 */
public class CqCollectVO implements Serializable {


    private Integer publishId;
    private Integer userId;
    private String logName;
    private String nickName;
    private String portraitUrl;
    /**
     * Kept as a plain String; nothing here parses or checks its format.
     */
    private String createDatetime;
    private String publishDesc;
    private List<String> imageUrlList;

    public String getCreateDatetime() {
        return createDatetime;
    }

    /**
     * A list of three URLs gives 3; throws NullPointerException if the list was never set or was
     * set to null.
     */
    public int getImageCount() {
        return imageUrlList.size();
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getLogName() {
        return logName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getPublishDesc() {
        return publishDesc;
    }

    public Integer getPublishId() {
        return publishId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getImageUrlList and getImageCount.
     */
    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setPublishDesc(String publishDesc) {
        this.publishDesc = publishDesc;
    }

    public void setPublishId(Integer publishId) {
        this.publishId = publishId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
