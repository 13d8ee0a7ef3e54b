/*
 * Describes one answer in a list as a mutable serializable bean. Most flags are stored as Integers
 * and some have boolean views: getIsCollectedBool and getIsDecidedBool read them as true only for
 * exactly 1, setIsCollectedBool and setIsDecidedBool write 1 or 0, and isExpert tests identity for
 * 2.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * com.obrirel.cangqu.protocol.mode.vo
 * 回答列表实体
 */
public class CqAnswerVO implements Serializable{

    private Integer id;

    private String questionTitle;

    private String content;

    private Integer decidedValue;

    private Integer supportCount;

    /**
     * commentCount and userRank are primitive ints reading 0 when unset, while the other counts
     * are boxed and read null.
     */
    private int commentCount;

    private Long createDatetime;

    private Long latestDatetime;

    private Integer isDecided;

    private String nickName;

    private Integer identity;

    private int userRank;

    private String userPortrait;

    private Integer isSelfAnswer;

    private Integer userId;

    /**
     * Kept as a String, unlike the numeric counts, so it is passed on unparsed.
     */
    private String viewCount;

    private Integer isThanked;

    private Integer status;

    private Integer isCollected;

    private String imageUrl;

	public int getCommentCount() {
		return commentCount;
	}

	public String getContent() {
		return content;
	}

	public Long getCreateDatetime() {
		return createDatetime;
	}

	public Integer getDecidedValue() {
		return decidedValue;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIdentity() {
		return identity;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Integer getIsCollected() {
		return isCollected;
	}

	/**
	 * Calls equals on the field, so it throws NullPointerException if isCollected was never set; a
	 * stored 2 gives false, and only 1 gives true.
	 */
	public Boolean getIsCollectedBool()
    {
        return isCollected.equals(1);
    }

	public Integer getIsDecided() {
		return isDecided;
	}

	/**
	 * Same rule as getIsCollectedBool: after setIsDecidedBool(true) the field is 1 and this
	 * returns true, after setIsDecided(2) it returns false, and a null field throws
	 * NullPointerException.
	 */
	public boolean getIsDecidedBool() { return isDecided.equals(1); }

	public Integer getIsSelfAnswer() {
		return isSelfAnswer;
	}

	public Integer getIsThanked() {
		return isThanked;
	}

	public Long getLatestDatetime() {
		return latestDatetime;
	}

	public String getNickName() {
		return nickName;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getSupportCount() {
		return supportCount;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUserPortrait() {
		return userPortrait;
	}

	public int getUserRank() {
		return userRank;
	}

	public String getViewCount() {
		return viewCount;
	}

	/**
	 * True only when identity equals 2; with identity 1 it is false, and with identity null it
	 * throws NullPointerException.
	 */
	public boolean isExpert()
    {
        return identity.equals(2);
    }

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDatetime(Long createDatetime) {
		this.createDatetime = createDatetime;
	}

	public void setDecidedValue(Integer decidedValue) {
		this.decidedValue = decidedValue;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIdentity(Integer identity) {
		this.identity = identity;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsCollected(Integer isCollected) {
		this.isCollected = isCollected;
	}

	public void setIsCollectedBool(boolean isCollected)
    {
        // Maps true to 1 and false to 0, so a value written here reads back unchanged through
        // getIsCollectedBool.
        this.isCollected = isCollected ? 1 : 0;
    }

	public void setIsDecided(Integer isDecided) {
		this.isDecided = isDecided;
	}

	public void setIsDecidedBool(boolean isDecided)
    {
        // Writes 1 or 0, replacing any other code set earlier through setIsDecided.
        this.isDecided = isDecided ? 1:0;
    }

	public void setIsSelfAnswer(Integer isSelfAnswer) {
		this.isSelfAnswer = isSelfAnswer;
	}

	public void setIsThanked(Integer isThanked) {
		this.isThanked = isThanked;
	}

	public void setLatestDatetime(Long latestDatetime) {
		this.latestDatetime = latestDatetime;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setSupportCount(Integer supportCount) {
		this.supportCount = supportCount;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserPortrait(String userPortrait) {
		this.userPortrait = userPortrait;
	}

	public void setUserRank(int userRank) {
		this.userRank = userRank;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}


}
