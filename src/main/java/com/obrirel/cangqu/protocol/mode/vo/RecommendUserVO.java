/*
 * Represents a recommended user with an id, login name, portrait, description, follow state and a
 * recommendFrom code. Here the follow state is a String, while SavantVO keeps it as a boolean.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 推荐用户
 */
public class RecommendUserVO implements Serializable {

    private String desc;
    private String isFollowed;
    private String logname;
    private String portrait;
    private int recommendFrom;
    private String userId;

    /**
     * This is the only constructor, so Java supplies no no-argument one. After it runs, userId,
     * portrait and desc stay null and recommendFrom stays 0 until their setters are called.
     */
    public RecommendUserVO(String logname, String isFollowed) {
        this.logname = logname;
        this.isFollowed = isFollowed;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getIsFollowed() {
        return this.isFollowed;
    }

    public String getLogname() {
        return this.logname;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public int getRecommendFrom() {
        return this.recommendFrom;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setLogname(String logname) {
        this.logname = logname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRecommendFrom(int recommendFrom) {
        this.recommendFrom = recommendFrom;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
