/*
 * Payload of ViewPointUserListResp, read through package-private fields; resultList starts empty.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

class ViewPointUserListResultMap {
	String minId;
	List<SearchUserVO> resultList = new ArrayList<SearchUserVO>();

	public ViewPointUserListResultMap() {}
}
