/*
 * Holds a minId cursor, a count and a list of posts as one result payload.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

class ViewGoodResultMap {
	public String minId;
	public int viewGoodCount;
	public List<CqPublishVOV2> viewGoodPublishList;
}
