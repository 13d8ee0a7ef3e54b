/*
 * Holds one unread notification as a plain Serializable record. Every field is public and also has
 * a getter and setter that read or write it directly, so both paths share the same state. No
 * method checks or converts a value: an unset int field reads as 0 and an unset String as null.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

/**
 * [未读通知VO]
 */
public class CqUnReadNotificationVO implements Serializable {
    /**
     * The ids are primitive ints, so a notification with no answer, question or work carries 0 in
     * that field rather than null. Code that must tell a missing id from a real one has to treat 0
     * as absent.
     */
    public int answerId;//答案id
    public String content;//内容
    public int id;//用户id或者消息id
    public String identificationId;//本地标识
    public int identity;//用户身份
    /**
     * These flags are ints, not booleans, so callers compare them with 1; for example, isFollow ==
     * 1 means followed. A flag that was never set reads as 0, the same as the "no" value. isNew
     * works the same way.
     */
    public int isFollow;//关注状态  0未关注  1已关注
    public int isNew;//是否为新消息  0否  1是
    public int messageType;//消息类型
    public int publishId;//作品id
    public int questionId;//问题id
    public int senderId;//发送用户id
    public String senderLogname;//发送用户昵称
    public String senderPortrait;//发送用户头像
    public String smallDrawingUrl;//发送作品图片
    /**
     * timeLine is the only long field. No setter converts it, and its unit is not fixed here.
     */
    public long timeLine;//时间戳

    public int getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getIdentificationId() {
        return identificationId;
    }

    public int getIdentity() {
        return identity;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getPublishId() {
        return publishId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderLogname() {
        return senderLogname;
    }

    public String getSenderPortrait() {
        return senderPortrait;
    }

    public String getSmallDrawingUrl() {
        return smallDrawingUrl;
    }

    public long getTimeLine() {
        return timeLine;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSenderLogname(String senderLogname) {
        this.senderLogname = senderLogname;
    }

    public void setSenderPortrait(String senderPortrait) {
        this.senderPortrait = senderPortrait;
    }

    public void setSmallDrawingUrl(String smallDrawingUrl) {
        this.smallDrawingUrl = smallDrawingUrl;
    }

    public void setTimeLine(long timeLine) {
        this.timeLine = timeLine;
    }
}
