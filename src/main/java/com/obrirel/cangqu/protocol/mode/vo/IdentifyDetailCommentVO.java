/*
 * Holds one appraisal comment for display: content, author name, portrait and level, time,
 * reference price, agreement count and whether it was accepted. It is a serializable bean with
 * only the implicit default constructor, so fields start as null, 0 or false until their setters
 * run.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

public class IdentifyDetailCommentVO implements Serializable{
    private String content;//内容
    private int level;//用户等级
    /**
     * This time and the price on the next line are Strings, so no date or number parsing happens
     * in this class.
     */
    private String time;//发布时间
    private String price;//参考价
    private int viewGoodCounts; //鉴定赞同数
    private String userName;//用户名
    private String portrait;//用户头像
    private boolean isAccept;//是否被采纳

    public String getContent() {
        return content;
    }

    public int getLevel() {
        return level;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public int getViewGoodCounts() {
        return viewGoodCounts;
    }

    /**
     * Under JavaBeans rules this getter names a read property accept, while setIsAccept names a
     * write property isAccept, so bean-based mappers see them as two different properties.
     */
    public boolean isAccept() {
        return isAccept;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsAccept(boolean isAccept) {
        this.isAccept = isAccept;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViewGoodCounts(int viewGoodCounts) {
        this.viewGoodCounts = viewGoodCounts;
    }
}
