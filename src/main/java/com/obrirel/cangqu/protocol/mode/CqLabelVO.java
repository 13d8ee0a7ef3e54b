/*
 * Carries one label's data as a serializable bean: id, name, type, description, cover image,
 * creator, counts, date strings and subscription flags. It also has two flags for display state,
 * isSelected and isTitleItem. Most getters return the stored field as it is. The name and
 * description getters turn null into an empty string, so callers of those two never get null.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

public class CqLabelVO implements Serializable {
    /**
     * This is a boxed Boolean, so it stays null until set, while the primitive flags default to
     * false; isSubscribed works the same way. Unboxing a null value to boolean throws
     * NullPointerException.
     */
    private Boolean canSubscribe;
    private String  createDatetime;
    private Integer creatorId;
    private String  creatorName;
    private String  creatorPortraitUrl;
    private boolean isSelected ;
    private Boolean isSubscribed;
    private boolean isTitleItem ;
    /**
     * Defaults to an empty string, but setLabelCoverUrl accepts null, and the getter returns
     * whatever is stored.
     */
    private String  labelCoverUrl = "";
    private String  labelDesc="";
    private Integer labelId;
    private String  labelName;
    private int labelType;
    private int publishCount;
    private int subscribedCount;
    private String  updateDatetime;

    public CqLabelVO() {}

     public Boolean getCanSubscribe() {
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

    public Boolean getIsSubscribed() {
        return isSubscribed;
    }

    public String getLabelCoverUrl() {
        return labelCoverUrl;
    }

    /**
     * Returns "" when labelDesc is null, for example after setLabelDesc(null), so readers still
     * see the "" default after the field is overwritten with null.
     */
    public String getLabelDesc() {
        return labelDesc == null ? "" : labelDesc;
    }

    public Integer getLabelId() {
        return labelId;
    }

    /**
     * labelName has no default, so before setLabelName is called this returns "" rather than null.
     */
    public String getLabelName() {
        return labelName == null ? "" : labelName ;
    }

    public int getLabelType() {
        return labelType;
    }

    public int getPublishCount() {
        return publishCount;
    }

    public int getSubscribedCount() {
        return subscribedCount;
    }

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTitleItem() {
        return isTitleItem;
    }

    public void setCanSubscribe(Boolean canSubscribe) {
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

    /**
     * The setters for isSelected and isTitleItem use an Is prefix, while their getters are named
     * isSelected and isTitleItem.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setIsSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsTitleItem(boolean isTitleItem) {
        this.isTitleItem = isTitleItem;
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

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public void setSubscribedCount(int subscribedCount) {
        this.subscribedCount = subscribedCount;
    }

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }
}
