/*
 * Holds a user's name, role and location data as a mutable serializable bean, each field reached
 * by a plain getter and setter with no checks.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * com.obrirel.cangqu.protocol.mode.vo
 */
public class Address implements Serializable
{
	/**
	 * Read and written through getCqId and setCqId, so callers and bean tools see this field under
	 * the property name cqId.
	 */
	private String cqName;
	private int gender;
	/**
	 * Latitude and longitude are kept as unparsed strings, so nothing here ensures they are
	 * numeric or in range.
	 */
	private String latitude;
	private String location;
	private String logname;
	private String longitude;
	private String portrait;
	/**
	 * role, gender and userId are primitive ints, reading 0 until set.
	 */
	private int role;
	private int userId;
	private String contactName;

	public String getContactName() {
		return contactName;
	}

	public String getCqId() {
		return cqName;
	}

	public int getGender() {
		return gender;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLocation() {
		return location;
	}

	public String getLogname() {
		return logname;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getPortrait() {
		return portrait;
	}

	public int getRole() {
		return role;
	}

	public int getUserId() {
		return userId;
	}

	public void setContactName(final String contactName) {
		this.contactName = contactName;
	}

	public void setCqId(final String cqName) {
		this.cqName = cqName;
	}

	public void setGender(final int gender) {
		this.gender = gender;
	}

	public void setLatitude(final String latitude) {
		this.latitude = latitude;
	}

	public void setLocation(final String location) {
		this.location = location;
	}

	public void setLogname(final String logname) {
		this.logname = logname;
	}

	public void setLongitude(final String longitude) {
		this.longitude = longitude;
	}

	public void setPortrait(final String portrait) {
		this.portrait = portrait;
	}

	public void setRole(final int role) {
		this.role = role;
	}

	public void setUserId(final int userId) {
		this.userId = userId;
	}

}
