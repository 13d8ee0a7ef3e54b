/*
 * Serializable bean for a user shown with a view point: profile text, gender and identity codes,
 * follow state, location and coordinates, user id and the view point text. Every field is a boxed
 * type or a String, so any value never set stays null rather than 0 or false. The getters and
 * setters only read and write the fields.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

public class CqViewPointUserVO implements Serializable {

	private String desc;

	private Integer gender;

	private Integer identity;

	private Boolean isFollowed;

	/**
	 * Latitude and longitude are kept as strings, so callers must parse them before doing any
	 * arithmetic.
	 */
	private String latitude;

	private String location;

	private String logname;

	private String longitude;

	private String nickName;

	private String portrait;

	private Integer userId;

	private String viewPoint;

	public String getDesc() {
		return this.desc;
	}

	public Integer getGender() {
		return this.gender;
	}

	public Integer getIdentity() {
		return this.identity;
	}

	/**
	 * May return null; unboxing the result straight into a boolean throws NullPointerException, so
	 * check for null first.
	 */
	public Boolean getIsFollowed() {
		return this.isFollowed;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getLocation() {
		return this.location;
	}

	public String getLogname() {
		return this.logname;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getNickName() {
		return this.nickName;
	}

	public String getPortrait() {
		return this.portrait;
	}

	public Integer getUserId() {
		return this.userId;
	}

	public String getViewPoint() {
		return this.viewPoint;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setIdentity(Integer identity) {
		this.identity = identity;
	}

	public void setIsFollowed(Boolean isFollowed) {
		this.isFollowed = isFollowed;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLogname(String logname) {
		this.logname = logname;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setViewPoint(String viewPoint) {
		this.viewPoint = viewPoint;
	}
}
