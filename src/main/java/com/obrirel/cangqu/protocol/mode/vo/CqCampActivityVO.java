/*
 * Describes one activity of a camp as a mutable serializable bean, built either empty or with
 * every field at once through the full constructor, then read and changed through plain accessors.
 * No field is checked or derived.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * com.obrirel.cangqu.protocol.mode.vo
 * 场活动实体
 */
public class CqCampActivityVO implements Serializable
{
    private Integer activityId;

	/**
	 * Links the activity to a camp by id only; no camp object is held.
	 */
	private Integer campId;

    private String imageUrl;

    private String linkUrl;

    private String theme;

    private String description;

	/**
	 * Start and end are boxed Longs taken as given; nothing checks that end follows start or that
	 * either is set.
	 */
	private Long startDatetime;

	private Long endDatetime;

    private Long createDatetime;

	private Long updateDatetime;

    private Integer status;

	/**
	 * Leaves every field null, since all of them are boxed or String.
	 */
	public CqCampActivityVO() {

	}

	/**
	 * Arguments are assigned in parameter order, so swapping two of the same type, such as
	 * startDatetime and endDatetime or createDatetime and updateDatetime, compiles without error
	 * and stores them in the wrong fields.
	 */
	public CqCampActivityVO(Integer activityId, Integer campId, String imageUrl, String linkUrl, String theme, String description, Long startDatetime, Long endDatetime, Long createDatetime, Long updateDatetime, Integer status) {
		this.activityId = activityId;
		this.campId = campId;
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
		this.theme = theme;
		this.description = description;
		this.startDatetime = startDatetime;
		this.endDatetime = endDatetime;
		this.createDatetime = createDatetime;
		this.updateDatetime = updateDatetime;
		this.status = status;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public Integer getCampId() {
		return campId;
	}

	public Long getCreateDatetime() {
		return createDatetime;
	}

	public String getDescription() {
		return description;
	}

	public Long getEndDatetime() {
		return endDatetime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public Long getStartDatetime() {
		return startDatetime;
	}

	public Integer getStatus() {
		return status;
	}

	public String getTheme() {
		return theme;
	}

	public Long getUpdateDatetime() {
		return updateDatetime;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public void setCampId(Integer campId) {
		this.campId = campId;
	}

	public void setCreateDatetime(Long createDatetime) {
		this.createDatetime = createDatetime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndDatetime(Long endDatetime) {
		this.endDatetime = endDatetime;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setStartDatetime(Long startDatetime) {
		this.startDatetime = startDatetime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void setUpdateDatetime(Long updateDatetime) {
		this.updateDatetime = updateDatetime;
	}
}
