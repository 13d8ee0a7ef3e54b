/*
 * Carries one activity label as a mutable serializable bean: plain fields with a getter and setter
 * each, no validation and no derived values. The embedded CqLabelVO travels with it when an
 * instance is serialized.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import com.obrirel.cangqu.protocol.mode.CqLabelVO;

import java.io.Serializable;

/**
 * 活动标签信息
 */
public class ActivityLabelInfoVO implements Serializable {

	private String labelId;
	private String labelName;
	private String desc;
	private String imgUrl;
	private String linkUrl;
	/**
	 * Primitive, so it is false until set; it is read through isExpired() and written through
	 * setIsExpired.
	 */
	private boolean isExpired;
	private int type;
	private String adTitle;
	/**
	 * id and type are primitive ints, so both read 0 when never set, while labelId is a String
	 * that stays null.
	 */
	private int id;
	/**
	 * Held by reference; Java serialization of this object also writes this value, so a non-null
	 * CqLabelVO must itself be serializable or writing fails with NotSerializableException.
	 */
	private CqLabelVO cqLabelVO;
	private String shareTitle;
	private String shareUrl;
	/**
	 * Both times are boxed Longs, so getStartTime and getEndTime return null until set, and
	 * unboxing them then throws NullPointerException.
	 */
	private Long startTime;
	private Long endTime;
	private String participationDesc;

	public String getAdTitle() {
		return adTitle;
	}

	public CqLabelVO getCqLabelVO() {
		return cqLabelVO;
	}

	public String getDesc() {
		return desc;
	}

	public Long getEndTime() {
		return endTime;
	}

	public int getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getLabelId() {
		return labelId;
	}

	public String getLabelName() {
		return labelName;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getParticipationDesc() {
		return participationDesc;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public Long getStartTime() {
		return startTime;
	}

	public int getType() {
		return type;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public void setCqLabelVO(CqLabelVO cqLabelVO) {
		this.cqLabelVO = cqLabelVO;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsExpired(boolean isExpired) {
		this.isExpired = isExpired;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setParticipationDesc(String participationDesc) {
		this.participationDesc = participationDesc;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public void setType(int type) {
		this.type = type;
	}
}
