/*
 * Wraps a server reply listing collected items, with a result code and the minId paging cursor.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

public class UserCollectionResp {

	public int resultCode;
	public String message;
	public UserCollectionResultMap resultMap;

	public List<CqCollectVO> getCollectionList(){
		return resultMap.collects;
	}

	public String getMinId() {
		return resultMap.minId;
	}

	/**
	 * Both this and successButNoData are true for code 0 with an empty list; the getters read
	 * resultMap without a null check, so call them only after this returns true.
	 */
	public boolean isContentValid() {
		return (resultCode == 0 && resultMap != null && resultMap.collects != null);
	}

	public boolean successButNoData() {
		return (resultCode == 0 && (resultMap == null || resultMap.collects == null || resultMap.collects.isEmpty()));
	}

}
