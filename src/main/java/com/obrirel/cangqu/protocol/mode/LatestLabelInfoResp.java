package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * Description : 获取最近标签信息返回
 */
public class LatestLabelInfoResp {

	public String message;

	public int resultCode;

	public LatestLabelInfoCollectionResultMap resultMap;

	/**
	 * 是否有效，true: 有效，false: 无效
	 */
	public boolean isValid() {
		// Does not check newestLabels, so the list may still be null when this returns true.
		return resultCode == 0 && null != resultMap;
	}

	/**
	 * 解析最近标签列表
	 * 
	 * @return count 大于 0 时返回标签列表，否则返回 null
	 */
	public List<CqNewestLabelVO> parseFromLatestLabelInfoResponse() {
		// Returns null when count is 0 or negative, even if newestLabels has items.
		return resultMap.count > 0 ? this.resultMap.newestLabels : null;
	}

}
