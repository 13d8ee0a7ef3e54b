package com.obrirel.cangqu.protocol.mode;

/**
 * A user as listed by search, fans, supporters and viewpoint lists. User.cloneFromSearchUserEntity
 * copies it into a User.
 */
public class SearchUserVO {

    private String userId;
    private String nickName;
    private String desc;
    private String portrait;
    private int gender;
    private boolean isFollowed;
    private int userRank;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDesc() {
        return desc;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getGender() {
        return gender;
    }

    public boolean getIsFollowed() {
        return isFollowed;
    }

    public int getUserRank() {
        return userRank;
    }
}
