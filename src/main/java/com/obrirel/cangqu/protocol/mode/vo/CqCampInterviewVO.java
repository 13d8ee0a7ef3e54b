/*
 * Describes one interview of a camp as a mutable serializable bean, built empty or with all ten
 * fields through the full constructor and then read and changed through plain accessors, with no
 * checks or derived values.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * com.obrirel.cangqu.protocol.mode.vo
 * 场探访（专访）实体
 */
public class CqCampInterviewVO implements Serializable
{
	private Integer interviewId;

	/**
	 * Refers to the camp by id only, as CqCampActivityVO does.
	 */
	private Integer campId;

	private String imageUrl;

	private String linkUrl;

	private String title;

	/**
	 * Body text stored as given; nothing here limits its length or format.
	 */
	private String content;

	/**
	 * Kept apart from createDatetime and updateDatetime; none of the three is set automatically.
	 */
	private Long interviewDatetime;

    private Long createDatetime;

	private Long updateDatetime;

    private Integer status;

	/**
	 * Leaves every field null, since none is primitive.
	 */
	public CqCampInterviewVO() {

	}

	/**
	 * Assigns in parameter order; the three Long times share a type, as do interviewId, campId and
	 * status, so passing them in the wrong order compiles and silently mixes them up.
	 */
	public CqCampInterviewVO(Integer interviewId, Integer campId, String imageUrl, String linkUrl, String title, String content, Long interviewDatetime, Long createDatetime, Long updateDatetime, Integer status) {
		this.interviewId = interviewId;
		this.campId = campId;
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
		this.title = title;
		this.content = content;
		this.interviewDatetime = interviewDatetime;
		this.createDatetime = createDatetime;
		this.updateDatetime = updateDatetime;
		this.status = status;
	}

	public Integer getCampId() {
		return campId;
	}

	public String getContent() {
		return content;
	}

	public Long getCreateDatetime() {
		return createDatetime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Long getInterviewDatetime() {
		return interviewDatetime;
	}

	public Integer getInterviewId() {
		return interviewId;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public Integer getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public Long getUpdateDatetime() {
		return updateDatetime;
	}

	public void setCampId(Integer campId) {
		this.campId = campId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDatetime(Long createDatetime) {
		this.createDatetime = createDatetime;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setInterviewDatetime(Long interviewDatetime) {
		this.interviewDatetime = interviewDatetime;
	}

	public void setInterviewId(Integer interviewId) {
		this.interviewId = interviewId;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateDatetime(Long updateDatetime) {
		this.updateDatetime = updateDatetime;
	}
}
