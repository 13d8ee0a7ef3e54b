/*
 * Payload of UserCollectionResp: the collected items and the minId cursor.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class UserCollectionResultMap {
	public List<CqCollectVO> collects;
	public String minId;
}
