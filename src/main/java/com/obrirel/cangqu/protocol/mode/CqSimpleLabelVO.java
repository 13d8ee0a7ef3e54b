/*
 * Carries a label's core data as a serializable bean: id, name, type, cover image URL, and
 * creation and update date-times as strings. It holds a subset of CqLabelVO's fields, with no
 * creator, counts or subscription state. Its getters return fields as stored, so the name can be
 * null.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

public class CqSimpleLabelVO implements Serializable {

    private String  createDatetime ;
    private String  labelCoverUrl ;
    private Integer labelId ;
    private String  labelName ;
    /**
     * This is a primitive int, so an unset type reads as 0 rather than null.
     */
    private int labelType ;
    private String  updateDatetime ;

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getLabelCoverUrl() {
        return labelCoverUrl;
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

    public String getUpdateDatetime() {
        return updateDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setLabelCoverUrl(String labelCoverUrl) {
        this.labelCoverUrl = labelCoverUrl;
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

    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }
}
