/*
 * Describes one comment on an answer as a mutable serializable bean: who wrote it, its text and
 * time, and through the to-prefixed fields the user it is addressed to. All fields are boxed or
 * String, so each getter returns null until set, except getIdentity, which has no field behind it.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * com.obrirel.cangqu.protocol.mode.vo
 * 回答评论实体
 */
public class CqAnswerCommentVO implements Serializable{

    private Integer answerId;
    private Integer answerOwnerUserId;
    private String commentBody;
    /**
     * The time is kept as a String, unlike the Long times in the other beans here, so callers must
     * parse it themselves.
     */
    private String commentDatetime;
    private Integer commentId;
    /**
     * An Integer rather than a boolean, and no boolean view is offered, so callers compare the raw
     * code themselves.
     */
    private Integer isReply;
    private String logname;
    private String nickName;
    private String portraitUrl;
    /**
     * toLogname, toNickName, toPortraitUrl and toUserId mirror logname, nickName, portraitUrl and
     * userId for the other party and are set independently, so nothing keeps them consistent with
     * one another.
     */
    private String toLogname;
    private String toNickName;
    private String toPortraitUrl;
    private Integer toUserId;
    private Integer userId;
    private Integer userRank;

    public Integer getAnswerId() {
        return answerId;
    }

    public Integer getAnswerOwnerUserId() {
        return answerOwnerUserId;
    }

    public String getCommentBody() {
        return commentBody;
    }

    public String getCommentDatetime() {
        return commentDatetime;
    }

    public Integer getCommentId() {
        return commentId;
    }
    /**
     * Always returns 1 whatever the instance holds, and there is no setter, so the value cannot
     * differ from one comment to another.
     */
    public Integer getIdentity() {
        return 1;
    }

    public Integer getIsReply() {
        return isReply;
    }

    public String getLogname() {
        return logname;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getToLogname() {
        return toLogname;
    }

    public String getToNickName() {
        return toNickName;
    }

    public String getToPortraitUrl() {
        return toPortraitUrl;
    }

    public Integer getToUserId() {
        return toUserId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserRank() {
        return userRank;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public void setAnswerOwnerUserId(Integer answerOwnerUserId) {
        this.answerOwnerUserId = answerOwnerUserId;
    }

    public void setCommentBody(String commentBody) {
        this.commentBody = commentBody;
    }

    public void setCommentDatetime(String commentDatetime) {
        this.commentDatetime = commentDatetime;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public void setIsReply(Integer isReply) {
        this.isReply = isReply;
    }

    public void setLogname(String logname) {
        this.logname = logname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setToLogname(String toLogname) {
        this.toLogname = toLogname;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToPortraitUrl(String toPortraitUrl) {
        this.toPortraitUrl = toPortraitUrl;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserRank(Integer userRank) {
        this.userRank = userRank;
    }
}
