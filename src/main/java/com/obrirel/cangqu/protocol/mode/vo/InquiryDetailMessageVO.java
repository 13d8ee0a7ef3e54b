/*
 * One message in a private-message conversation: its text, its creation time as a String, and an
 * Integer flag for who sent it.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 私信详情中 消息条目
 * <p/>
 */
public class InquiryDetailMessageVO implements Serializable{

    private String message;
    private Integer isSelfSpeak;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Reads the isSelfSpeak field, so getter-based mapping exposes it as isAuthorSpeak rather than
     * isSelfSpeak.
     */
    public Integer getIsAuthorSpeak() {
        return isSelfSpeak;
    }

    public String getMessage() {
        return message;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsAuthorSpeak(Integer isSelfSpeak) {
        this.isSelfSpeak = isSelfSpeak;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
