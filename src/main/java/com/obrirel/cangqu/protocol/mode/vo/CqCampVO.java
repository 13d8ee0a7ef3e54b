/*
 * Describes one camp as a mutable serializable bean with its counts and a list of SavantVO
 * entries. The three count getters turn a null count into 0, and the full constructor and setters
 * take ints that are boxed into the Integer fields, so once set through them a count is never null
 * again.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;
import java.util.List;

/**
 * com.obrirel.cangqu.protocol.mode.vo
 * 场 实体
 */
public class CqCampVO implements Serializable
{

	/**
	 * A primitive id, so an instance from the no-argument constructor reports 0 rather than null.
	 */
	private int campId;

	private String name;

	private String address;

	private String imageUrl;

	private String description;

	/**
	 * The three counts are boxed Integers, but their getters return int. Until they are set, for
	 * example after the no-argument constructor, getCamperCount, getActivityCount and
	 * getInterviewCount return 0.
	 */
	private Integer camperCount;

	private Integer activityCount;

	private Integer interviewCount;

	private Long createDatetime;

	private Long updateDatetime;

	/**
	 * The constructor and setter store the caller's list itself, not a copy, so later changes to
	 * that list show through getTalentGuyList; it stays null if never given.
	 */
	private List<SavantVO> talentGuyList;

	public CqCampVO() {

	}

	/**
	 * Each int count is autoboxed into its Integer field; the two datetimes and the list are
	 * stored as passed and may be null.
	 */
	public CqCampVO(int campId, String name, String address, String imageUrl, String description, int camperCount, int activityCount, int interviewCount, Long createDatetime, Long updateDatetime, List<SavantVO> talentGuyList) {
		this.campId = campId;
		this.name = name;
		this.address = address;
		this.imageUrl = imageUrl;
		this.description = description;
		this.camperCount = camperCount;
		this.activityCount = activityCount;
		this.interviewCount = interviewCount;
		this.createDatetime = createDatetime;
		this.updateDatetime = updateDatetime;
		this.talentGuyList = talentGuyList;
	}

	public int getActivityCount() {
		// With activityCount never set this returns 0; after setActivityCount(3) it returns 3.
		return activityCount == null ? 0 : activityCount;
	}

	public String getAddress() {
		return address;
	}

	public int getCampId() {
		return campId;
	}

	public int getCamperCount() {
		return camperCount == null ? 0 : camperCount;
	}

	public Long getCreateDatetime() {
		return createDatetime;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getInterviewCount() {
		return interviewCount == null ? 0 : interviewCount;
	}

	public String getName() {
		return name;
	}

	public List<SavantVO> getTalentGuyList() {
		return talentGuyList;
	}

	public Long getUpdateDatetime() {
		return updateDatetime;
	}

	public void setActivityCount(int activityCount) {
		this.activityCount = activityCount;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCampId(int campId) {
		this.campId = campId;
	}

	public void setCamperCount(int camperCount) {
		this.camperCount = camperCount;
	}

	public void setCreateDatetime(Long createDatetime) {
		this.createDatetime = createDatetime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setInterviewCount(int interviewCount) {
		this.interviewCount = interviewCount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTalentGuyList(List<SavantVO> talentGuyList) {
		this.talentGuyList = talentGuyList;
	}

	public void setUpdateDatetime(Long updateDatetime) {
		this.updateDatetime = updateDatetime;
	}
}
