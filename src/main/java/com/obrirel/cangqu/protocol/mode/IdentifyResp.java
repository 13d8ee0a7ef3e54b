/*
 * Reply for a page of identification records; its two getters read resultMap unguarded, so call
 * isValidData before them.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqIdentificationVO;

import java.util.List;

/**
 * Description : 鉴定信息返回
 */
public class IdentifyResp {

	public String message;

	public int resultCode;

	public IdentifyMap resultMap;

	public List<CqIdentificationVO> getIdentifyList() {
		return resultMap.dataList;
	}

	public String getMInId() {
		return resultMap.minId;
	}

	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.dataList;
	}

	/**
	 * Overlaps isValidData: code 0 with an empty list satisfies both, while any nonzero code makes
	 * both false.
	 */
	public boolean successButNoData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.dataList || resultMap.dataList.isEmpty());
	}
}
