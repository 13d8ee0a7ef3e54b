/*
 * Pairs a publish id with one image URL as a serializable bean. CqNewestLabelVO and
 * CqRecommendOrNearUserVO both hold lists of these.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

public class CqSimplePublishVO implements Serializable {

    private Integer publishId;
    private String publishImageUrl;

    public Integer getPublishId() {
        return publishId;
    }

    public String getPublishImageUrl() {
        return publishImageUrl;
    }

    public void setPublishId(Integer publishId) {
        this.publishId = publishId;
    }

    public void setPublishImageUrl(String publishImageUrl) {
        this.publishImageUrl = publishImageUrl;
    }
}
