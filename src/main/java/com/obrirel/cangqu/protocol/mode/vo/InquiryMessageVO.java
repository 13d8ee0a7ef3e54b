/*
 * Holds one message in an inquiry thread: its creation time, its text, the sender's id, nickname
 * and portrait, and a flag for who spoke. Every field is a boxed type or a String, so any value
 * left unset stays null.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

public class InquiryMessageVO implements Serializable {

    private Long createTime;
    private Integer isSelfSpeak;
    private String message;
    private Integer messageUserId;
    private String messageUserNickName;
    private String messageUserPortrait;

    public Long getCreateTime() {
        return this.createTime;
    }

    /**
     * Reads the isSelfSpeak field, as setIsAuthorSpeak writes it. An accessor-based mapper
     * therefore names this property isAuthorSpeak, while a field-based one names it isSelfSpeak.
     */
    public Integer getIsAuthorSpeak() {
        return this.isSelfSpeak;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getMessageUserId() {
        return this.messageUserId;
    }

    public String getMessageUserNickName() {
        return this.messageUserNickName;
    }

    public String getMessageUserPortrait() {
        return this.messageUserPortrait;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setIsAuthorSpeak(Integer isSelfSpeak) {
        this.isSelfSpeak = isSelfSpeak;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageUserId(Integer messageUserId) {
        this.messageUserId = messageUserId;
    }

    public void setMessageUserNickName(String messageUserNickName) {
        this.messageUserNickName = messageUserNickName;
    }

    public void setMessageUserPortrait(String messageUserPortrait) {
        this.messageUserPortrait = messageUserPortrait;
    }
}
