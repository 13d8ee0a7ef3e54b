/*
 * Describes a user profile entry: ids and names, portrait, description, gender and identity codes,
 * a certification list, a follow flag, a viewed flag and a view count. Int and boolean fields
 * default to 0 or false when never set, while the strings and the list stay null.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;
import java.util.List;

public class SavantVO implements Serializable {

    /**
     * setCertificationList stores the caller's list itself, and the getter returns that same
     * object. Later changes to that list therefore show through here.
     */
    private List<String> certificationList;
    private String desc;
    private int gender;
    private int identity;
    private boolean isFollowed;
    private int isViewed;
    private String logname;
    private String nickName;
    private String portrait;
    private String userId;
    private int viewCount;

    public List<String> getCertificationList() {
        return this.certificationList;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getGender() {
        return this.gender;
    }

    public int getIdentity() {
        return this.identity;
    }

    public int getIsViewed() {
        return this.isViewed;
    }

    public String getLogname() {
        return this.logname;
    }

    public String getNickName() {
        return this.nickName;
    }

    /**
     * Reads the portrait field, as setPortraitUrl writes it. Accessor-based mapping calls this
     * property portraitUrl, while field-based mapping calls it portrait.
     */
    public String getPortraitUrl() {
        return this.portrait;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    /**
     * With isFollowed() as the reader and setIsFollowed as the writer, JavaBeans introspection
     * sees a read-only property followed and a separate write-only one, isFollowed.
     */
    public boolean isFollowed() {
        return this.isFollowed;
    }

    public void setCertificationList(List<String> certificationList) {
        this.certificationList = certificationList;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setIsViewed(int isViewed) {
        this.isViewed = isViewed;
    }

    public void setLogname(String logname) {
        this.logname = logname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortraitUrl(String portrait) {
        this.portrait = portrait;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
