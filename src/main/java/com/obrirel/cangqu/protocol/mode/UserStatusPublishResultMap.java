/*
 * Payload of UserStatusPublishResp.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.ArrayList;
import java.util.List;

class UserStatusPublishResultMap {
	public String minId;
	/**
	 * Starts as an empty list, so a map built by the no-arg constructor reports success-but-empty
	 * rather than failing hasContent's null check.
	 */
	public List<CqPublishVOV2> publishList = new ArrayList<CqPublishVOV2>();
	public int totalCount;

	public UserStatusPublishResultMap() {}
}
