/*
 * Reply for a page of good-article posts: a result code, a message, and a map with the post list,
 * a minId string and an int count. The three getters read resultMap without a null check, so check
 * hasContent first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

/**
 * Description : 查看好文信息返回
 */
public class GetViewGoodDetailResp {

	public int resultCode;
	public String message;

	public ViewGoodResultMap resultMap;

	public String getMinId() {
		return resultMap.minId;
	}

	public List<CqPublishVOV2> getPublishList() {
		return resultMap.viewGoodPublishList;
	}

	public int getViewGoodPublishCount() {
		return resultMap.viewGoodCount;
	}

	/**
	 * 此请求返回的内容有效
	 */
	public boolean hasContent() {
		return resultCode == 0 && null != resultMap && null != resultMap.viewGoodPublishList;
	}

	/**
	 * 成功但是无内容
	 */
	public boolean successButEmptyData() {
		// Overlaps hasContent: code 0 with an empty list makes both true, code 0 with a null map
		// makes only this true, and any nonzero code makes both false.
		return resultCode == 0 && (null == resultMap || null == resultMap.viewGoodPublishList || resultMap.viewGoodPublishList.isEmpty());
	}

}
