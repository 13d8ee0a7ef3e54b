/*
 * Summarizes one appraisal entry: description, reference price, main image, location, appraiser
 * name, portrait and level, vote and rating counts, and acceptance state. It is a serializable
 * bean filled through setters after the implicit default constructor, and nothing is validated or
 * derived.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

public class IdentifyEntity implements Serializable{
    private String desc;//描述
    private String price;//参考价
    private String portrait;//用户头像
    private int level;//用户等级
    private String imageUrl;//主图
    private String location;//地理位置
    /**
     * Acceptance is stored twice, as this String and as the boolean isAccept. The two are set
     * separately, and nothing keeps them in step.
     */
    private String acceptStatus;//是否鉴定已采纳
    /**
     * Both counts are primitive ints, so an unset value reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int goodRatio; //鉴定好评数
    private int voteCounts; //鉴定赞同数
    private String userName; //鉴定人
    private boolean isAccept;//是否已采纳

    public String getAcceptStatus() {
        return acceptStatus;
    }

    public String getDesc() {
        return desc;
    }

    public int getGoodRatio() {
        return goodRatio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getLocation() {
        return location;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPrice() {
        return price;
    }

    public String getUserName() {
        return userName;
    }

    public int getVoteCounts() {
        return voteCounts;
    }

    /**
     * As in IdentifyDetailCommentVO, this is-prefixed getter gives a read property named accept,
     * while setIsAccept gives a write property named isAccept.
     */
    public boolean isAccept() {
        return isAccept;
    }

    public void setAcceptStatus(String acceptStatus) {
        this.acceptStatus = acceptStatus;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoodRatio(int goodRatio) {
        this.goodRatio = goodRatio;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsAccept(boolean isAccept) {
        this.isAccept = isAccept;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVoteCounts(int voteCounts) {
        this.voteCounts = voteCounts;
    }
}
