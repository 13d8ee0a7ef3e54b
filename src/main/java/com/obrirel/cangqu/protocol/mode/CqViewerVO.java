/*
 * Carries one viewer record in private fields that are reached only through getters and setters.
 * Every number and flag is a wrapper type (Integer, Boolean), so an unset value is null rather
 * than 0 or false, and unboxing it into a primitive throws NullPointerException.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;
import java.util.List;

/**
 * [看过自己作品触屏用户]
 */
public class CqViewerVO implements Serializable {
    /**
     * The list is stored and returned as the same reference, so changes a caller makes through the
     * getter show up in this object.
     */
    private List<String> certificationList;//认证列表
    private String desc;//用户个人描述
    private Integer gender;//用户性别
    private Integer identity;//用户身份
    private Boolean isFollowed;//当前用户（登陆人）是否关注了用户
    private String logname;//用户昵称
    private String nickName;//查询用户的用户名
    private Integer viewCount;//查看过用户的次数
    private Integer viewerId;//看过用户的用户id
    private String viewerPortraitUrl;//看过自己的用户头像url

    public List<String> getCertificationList() {
        return certificationList;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getIdentity() {
        return identity;
    }

    public Boolean getIsFollowed() {
        return isFollowed;
    }

    public String getLogname() {
        return logname;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public Integer getViewerId() {
        return viewerId;
    }

    public String getViewerPortraitUrl() {
        return viewerPortraitUrl;
    }

    /**
     * Returns the same field as getIsFollowed, so both give null when the flag was never set.
     * Using either one directly as an if condition unboxes the value and throws on null.
     */
    public Boolean isFollowed() {
        return isFollowed;
    }

    public void setCertificationList(List<String> certificationList) {
        this.certificationList = certificationList;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setIdentity(Integer identity) {
        this.identity = identity;
    }

    public void setIsFollowed(Boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setLogname(String logname) {
        this.logname = logname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewerId(Integer viewerId) {
        this.viewerId = viewerId;
    }

    public void setViewerPortraitUrl(String viewerPortraitUrl) {
        this.viewerPortraitUrl = viewerPortraitUrl;
    }
}
