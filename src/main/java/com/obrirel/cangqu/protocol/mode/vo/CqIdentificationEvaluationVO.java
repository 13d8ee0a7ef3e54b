/*
 * Describes one evaluation in an identification thread as a mutable serializable bean: the
 * evaluator, a price range as two strings, comment text, support count and the adopted and
 * supported flags. The flags are primitive booleans behind a Boolean-typed constructor, getters
 * and setters, so values are unboxed on the way in and boxed on the way out.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 鉴定评论实体
 */
public class CqIdentificationEvaluationVO implements Serializable{

    private Integer evaluationId;
    private Integer userId;
    private String portraitUrl;
    private String logname;
    private String nickName;
    private String location;
    private Integer userRank;
    private Integer identificationId;
    /**
     * isAdopted and isSupported start false and can never hold null, because they are primitives.
     */
    private boolean isAdopted;
    private boolean isSupported;
    /**
     * Both bounds are Strings stored as given; nothing parses them or checks that minPrice is not
     * above maxPrice.
     */
    private String minPrice;
    private String maxPrice;
    private String commentContent;
    private Integer supportCount;
    /**
     * createDatetime is a Long while updateDatetime is a String, so the two times need different
     * handling when read.
     */
    private Long createDatetime;
    private String updateDatetime;

    /**
     * Leaves the two flags false and every other field null.
     */
    public CqIdentificationEvaluationVO() { }

    public CqIdentificationEvaluationVO(Integer evaluationId, Integer userId, String portraitUrl, String logname, String nickName, String location, Integer userRank, Integer identificationId, Boolean isAdopted, Boolean isSupported, String minPrice, String maxPrice, String commentContent, Integer supportCount, Long createDatetime, String updateDatetime) {
	    this.evaluationId = evaluationId;
	    this.userId = userId;
	    this.portraitUrl = portraitUrl;
	    this.logname = logname;
	    this.nickName = nickName;
	    this.location = location;
	    this.userRank = userRank;
	    this.identificationId = identificationId;
	    // Assigning a Boolean to a boolean field unboxes it, so passing null for isAdopted or
	    // isSupported throws NullPointerException and the object is not built.
	    this.isAdopted = isAdopted;
	    this.isSupported = isSupported;
	    this.minPrice = minPrice;
	    this.maxPrice = maxPrice;
	    this.commentContent = commentContent;
	    this.supportCount = supportCount;
	    this.createDatetime = createDatetime;
	    this.updateDatetime = updateDatetime;
    }

	public String getCommentContent() {
		return commentContent;
	}

	public Long getCreateDatetime() {
		return createDatetime;
	}

	public Integer getEvaluationId() {
		return evaluationId;
	}

	public Integer getIdentificationId() {
		return identificationId;
	}

	/**
	 * Boxes the primitive field, so this never returns null: an unset flag reads as Boolean.FALSE.
	 */
	public Boolean getIsAdopted() {
		return isAdopted;
	}

	public Boolean getIsSupported() {
		return isSupported;
	}

	public String getLocation() {
		return location;
	}

	public String getLogname() {
		return logname;
	}

	public String getMaxPrice() {
		return maxPrice;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPortraitUrl() {
		return portraitUrl;
	}

	public Integer getSupportCount() {
		return supportCount;
	}

	public String getUpdateDatetime() {
		return updateDatetime;
	}

	public Integer getUserId() {
		return userId;
	}

	public Integer getUserRank() {
		return userRank;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	public void setCreateDatetime(Long createDatetime) {
		this.createDatetime = createDatetime;
	}

	public void setEvaluationId(Integer evaluationId) {
		this.evaluationId = evaluationId;
	}

	public void setIdentificationId(Integer identificationId) {
		this.identificationId = identificationId;
	}

	/**
	 * Unboxes its argument, so setIsAdopted(null) throws NullPointerException and leaves the old
	 * value in place; setIsSupported behaves the same.
	 */
	public void setIsAdopted(Boolean isAdopted) {
		this.isAdopted = isAdopted;
	}

	public void setIsSupported(Boolean isSupported) {
		this.isSupported = isSupported;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLogname(String logname) {
		this.logname = logname;
	}

	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}

	public void setSupportCount(Integer supportCount) {
		this.supportCount = supportCount;
	}

	public void setUpdateDatetime(String updateDatetime) {
		this.updateDatetime = updateDatetime;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserRank(Integer userRank) {
		this.userRank = userRank;
	}
}
