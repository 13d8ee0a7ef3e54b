/*
 * Package-private page of posts and its minId, read through PubInfoInLabelResp.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

/**
 * @see PubInfoInLabelResp
 */
class PubResultMap {

	String minId;
	List<CqPublishVOV2> publishList;

}
