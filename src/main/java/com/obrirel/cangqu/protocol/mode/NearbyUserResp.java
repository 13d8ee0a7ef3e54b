/*
 * Reply for nearby users, carrying a distance, a page number and a users list that getUserList
 * turns into User objects.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边用户返回
 * 
 * @see CqNearbyUserVO
 */
public class NearbyUserResp {

	public String message;
	public int resultCode;
	public CqNearbyUserVO resultMap;

	public Number getDistance() {
		return this.resultMap.distance;
	}

	public Integer getPageNumber() {
		return this.resultMap.pn;
	}

	/**
	 * Builds one new User per entry through cloneFromNearbyUser, keeping their order, so three
	 * entries give a three-element list and an empty list gives an empty result. hasContent must
	 * be true first, because a null resultMap or users list throws.
	 */
	public List<User> getUserList() {
		List<User> users = new ArrayList<User>();
		for (int i = 0; i < resultMap.users.size(); i++) {
			User user = new User();
			user.cloneFromNearbyUser(resultMap.users.get(i));
			users.add(user);
		}
		return users;
	}

	public boolean hasContent() {
		return resultCode == 0 && null != resultMap && null != resultMap.users;
	}

}
