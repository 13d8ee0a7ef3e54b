package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;
import java.util.List;

public class CqFollowVO implements Serializable{

	private  Integer userId ;
	
	private String portrait;
	
	private  String logname ;

	private  String nickName ;

	/**
	 * A Boolean, so getIsFollowed returns null when the value is absent, and unboxing it then
	 * throws.
	 */
	private  Boolean isFollowed;

	private  Integer gender ;

	private  String desc ;

	/**
	 * longitude and latitude are stored as strings, and this class never parses them.
	 */
	private  String longitude ;

	private  String latitude ;
	
	private  String location ;

	//精品收藏
	private List<CqSimplePublishVO> simplePublishList;
    
	/**
	 * Primitive int that defaults to 0 and has only a getter here.
	 */
	private int userRank ;
	
	/**
	 * @return the userRank
	 */
	public int getUserRank() {
		return userRank;
	}

	/**
	 * @return the userId
	 */
	public Integer getUserId() {
		return userId;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * @return the portrait
	 */
	public String getPortrait() {
		return portrait;
	}

	/**
	 * @param portrait the portrait to set
	 */
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	/**
	 * @return the logname
	 */
	public String getLogname() {
		return logname;
	}

	/**
	 * @param logname the logname to set
	 */
	public void setLogname(String logname) {
		this.logname = logname;
	}

	/**
	 * @return the nickName
	 */
	public String getNickName() {
		return nickName;
	}

	/**
	 * @param nickName the nickName to set
	 */
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * @return the isFollowed
	 */
	public Boolean getIsFollowed() {
		return isFollowed;
	}

	/**
	 * @param isFollowed the isFollowed to set
	 */
	public void setIsFollowed(Boolean isFollowed) {
		this.isFollowed = isFollowed;
	}

	/**
	 * @return the gender
	 */
	public Integer getGender() {
		return gender;
	}

	/**
	 * @param gender the gender to set
	 */
	public void setGender(Integer gender) {
		this.gender = gender;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * @param desc the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * @return the longitude
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * @return the latitude
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * @return the simplePublishList
	 */
	public List<CqSimplePublishVO> getSimplePublishList() {
		// Returns the stored list itself, or null if it was never set.
		return simplePublishList;
	}

	/**
	 * @param simplePublishList the simplePublishList to set
	 */
	public void setSimplePublishList(List<CqSimplePublishVO> simplePublishList) {
		// Keeps the passed list without copying it.
		this.simplePublishList = simplePublishList;
	}

}
