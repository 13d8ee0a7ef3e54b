/*
 * Pairs a publish id with one image URL. publishId is a boxed Integer, so it stays null until set,
 * and unboxing it in that state throws NullPointerException.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 简略 发布信息.
 */
public class SimplePublishVO implements Serializable {

    private Integer publishId;
    private String publishImageUrl;

    public Integer getPublishId() {
        return this.publishId;
    }

    public String getPublishImageUrl() {
        return this.publishImageUrl;
    }

    public void setPublishId(Integer publishId) {
        this.publishId = publishId;
    }

    public void setPublishImageUrl(String publishImageUrl) {
        this.publishImageUrl = publishImageUrl;
    }
}
