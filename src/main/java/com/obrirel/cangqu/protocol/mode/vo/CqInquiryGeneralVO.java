/*
 * Holds one summary row of an inquiry thread: the published item and its author, the latest
 * message and the user who sent it, the update time and an unread count. It is filled only through
 * setters after the no-arg constructor and has no logic. One field sits behind two pairs of
 * accessors, so the same flag appears under two property names.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

public class CqInquiryGeneralVO implements Serializable {

    /**
     * publishId, publishUserId and unReadCount are primitives, so an unset one reads as 0, while
     * fromUserId, isSelfSpeak and updateDatetime are wrappers and read as null.
     */
    private int publishId;
    private String publishImageUrl;
    private String publishUserPortrait;
    private String fromUserPortrait;
    private int publishUserId;                         //发布用户的Id
    private Integer fromUserId;
    private String message;
    private String fromUserNickName;
    private String publishUserNickName;                //发布的Nickname信息
    private Long updateDatetime;
    /**
     * This single field backs both the IsSelfSpeak and the IsAuthorSpeak accessors.
     */
    private Integer isSelfSpeak;                     //是否是发布用户自己发起回答的
    private int unReadCount;                           //未读数

    public CqInquiryGeneralVO() {
    }

    public Integer getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getFromUserPortrait() {
        return fromUserPortrait;
    }

    /**
     * Returns the same isSelfSpeak value as getIsSelfSpeak, so bean tools that walk getters see
     * two properties, isAuthorSpeak and isSelfSpeak, carrying one value.
     */
    public Integer getIsAuthorSpeak() {
        return isSelfSpeak;
    }

    public Integer getIsSelfSpeak() {
        return isSelfSpeak;
    }

    public String getMessage() {
        return message;
    }

    public int getPublishId() {
        return publishId;
    }

    public String getPublishImageUrl() {
        return publishImageUrl;
    }

    public int getPublishUserId() {
        return publishUserId;
    }

    public String getPublishUserNickName() {
        return publishUserNickName;
    }

    public String getPublishUserPortrait() {
        return publishUserPortrait;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public Long getUpdateDatetime() {
        return updateDatetime;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public void setFromUserPortrait(String fromUserPortrait) {
        this.fromUserPortrait = fromUserPortrait;
    }

    /**
     * Writes the same field as setIsSelfSpeak, so whichever of the two runs last wins. For
     * example, setIsSelfSpeak(1) followed by setIsAuthorSpeak(0) leaves both getters returning 0.
     */
    public void setIsAuthorSpeak(Integer isSelfSpeak) {
        this.isSelfSpeak = isSelfSpeak;
    }

    public void setIsSelfSpeak(Integer isSelfSpeak) {
        this.isSelfSpeak = isSelfSpeak;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public void setPublishImageUrl(String publishImageUrl) {
        this.publishImageUrl = publishImageUrl;
    }

    public void setPublishUserId(int publishUserId) {
        this.publishUserId = publishUserId;
    }

    public void setPublishUserNickName(String publishUserNickName) {
        this.publishUserNickName = publishUserNickName;
    }

    public void setPublishUserPortrait(String publishUserPortrait) {
        this.publishUserPortrait = publishUserPortrait;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUpdateDatetime(Long updateDatetime) {
        this.updateDatetime = updateDatetime;
    }
}
