/*
 * Carries one label as a serializable bean. It is like CqLabelVO, but its subscription flags are
 * int instead of Boolean and it holds a list of simple publish entries. Each getter returns its
 * field unchanged, with no null-to-empty handling for name or description, and each setter stores
 * its argument.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;
import java.util.List;

public class CqNewestLabelVO implements Serializable {
    private Integer labelId;
    private int labelType ;
    /**
     * This is an int rather than a Boolean, as is canSubscribe, so an unset value reads as 0 and
     * is never null.
     */
    private int isSubscribed;
    private String labelCoverUrl;
    private String labelDesc;
    private String labelName;
    private int canSubscribe;
    private String createDatetime;
    private String updateDatetime;
    private String creatorName ;
    private String creatorPortraitUrl ;
    private Integer creatorId ;

    /**
     * Package-private, unlike the other fields, so code in this package can reach it directly as
     * well as through the accessors. It is null until set.
     */
    List<CqSimplePublishVO> simplePublishList ;

     public int getCanSubscribe() {
        return canSubscribe;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public Integer getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorPortraitUrl() {
        return creatorPortraitUrl;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getLabelCoverUrl() {
        return labelCoverUrl;
    }

    /**
     * Returns null when unset, unlike CqLabelVO.getLabelDesc and getLabelName, which return an
     * empty string; getLabelName below behaves the same.
     */
    public String getLabelDesc() {
        return labelDesc;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getLabelType() {
        return labelType;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public List<CqSimplePublishVO> getSimplePublishList() {
        return simplePublishList;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setCanSubscribe(int canSubscribe) {
        this.canSubscribe = canSubscribe;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setCreatorId(Integer creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorPortraitUrl(String creatorPortraitUrl) {
        this.creatorPortraitUrl = creatorPortraitUrl;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setLabelCoverUrl(String labelCoverUrl) {
        this.labelCoverUrl = labelCoverUrl;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setSimplePublishList(List<CqSimplePublishVO> simplePublishList) {
        this.simplePublishList = simplePublishList;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }
}
