/*
 * Carries one user entry for recommended or nearby user lists as a serializable bean. It holds the
 * user's login name, portrait, description, gender, rank, location text, coordinates and distance,
 * plus a follow flag, a recommendFrom value and lists of image URLs and simple publish entries.
 * Getters and setters pass fields through unchanged.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;
import java.util.List;

public class CqRecommendOrNearUserVO implements Serializable {
    private String desc;
    /**
     * Distance, latitude and longitude are all stored as strings, so any arithmetic on them needs
     * parsing first.
     */
    private String distanceInMeter;
    private Integer gender;
    /**
     * Package-private, like simplePublishList, so code in this package can read or replace it
     * without using the accessors.
     */
    List<String> imageUrlList;
    /**
     * This is an Integer rather than a boolean, so it can be null when unset.
     */
    private Integer isFollowed;
    private String latitude;
    private String location;
    private String logname;
    private String longitude;
    private String portrait;
    /**
     * This is a primitive int, so it reads 0 until assigned, and getRecommendFrom returns it.
     */
    private int recommendFrom;
    List<CqSimplePublishVO> simplePublishList;
    private Integer userId ;
    private int userRank;

     public String getDesc() {
        return desc;
    }

    public String getDistanceInMeter() {
        return distanceInMeter;
    }

    public Integer getGender() {
        return gender;
    }

    /**
     * Returns the stored list reference, so edits through it change this object; the value is null
     * until set.
     */
    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public Integer getIsFollowed() {
        return isFollowed;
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

    public int getRecommendFrom() {
        return recommendFrom;
    }

    public List<CqSimplePublishVO> getSimplePublishList() {
        return simplePublishList;
    }

    public Integer getUserId() {
        return userId;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistanceInMeter(String distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setIsFollowed(Integer isFollowed) {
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

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSimplePublishList(List<CqSimplePublishVO> simplePublishList) {
        this.simplePublishList = simplePublishList;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }
}
