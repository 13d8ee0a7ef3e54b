/*
 * Wraps a user's published posts, their total count and a minId cursor, with checks that tell a
 * usable list apart from a successful but empty reply.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

public class UserStatusPublishResp {
	public String message;
	public int resultCode;
	public UserStatusPublishResultMap resultMap;

	/**
	 * Reads resultMap without a null check, so call it only after hasContent returns true.
	 */
	public String getMinId() {
		return resultMap.minId;
	}

	public List<CqPublishVOV2> getPublishList() {
		return resultMap.publishList;
	}

	public int getTotalCount() {
		return resultMap.totalCount;
	}

	public boolean hasContent() {
		return (resultCode == 0 && resultMap != null &&
				resultMap.publishList != null);
	}

	public boolean successButEmptyData() {
		return resultCode == 0 && (resultMap == null || resultMap.publishList == null || resultMap.publishList.isEmpty());
	}
}
