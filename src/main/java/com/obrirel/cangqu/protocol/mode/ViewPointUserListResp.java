/*
 * Wraps a list of search-user entries and turns each one into a User through
 * cloneFromSearchUserEntity.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

public class ViewPointUserListResp {

	public String message;
	public int resultCode;
	/**
	 * Created up front, so getMinId and getViewPointUserList work on a freshly constructed
	 * instance.
	 */
	public ViewPointUserListResultMap resultMap = new ViewPointUserListResultMap();

	public String getMinId(){
		return resultMap.minId;
	}

	/**
	 * Builds a new list on each call, one User per entry in the same order; an empty resultList
	 * gives an empty list, and a null entry gives a User with default fields.
	 */
	public List<User> getViewPointUserList() {
		List<User> viewPointUserList = new ArrayList<User>();
		for (int i = 0; i < resultMap.resultList.size(); i ++){
			User viewPointUser = new User();
			viewPointUser.cloneFromSearchUserEntity(resultMap.resultList.get(i));
			viewPointUserList.add(viewPointUser);
		}
		return viewPointUserList;
	}

	public boolean isContentValid() {
		return (resultCode == 0 && resultMap != null && resultMap.resultList != null);
	}

	public boolean successButNoData() {
		return (resultCode == 0 && (resultMap == null || resultMap.resultList == null || resultMap.resultList.isEmpty()));
	}
}
