/*
 * Recent labels with an int minId and a count; LatestLabelInfoResp returns newestLabels only when
 * count is above 0.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * Description : 最近标签
 */
class LatestLabelInfoCollectionResultMap {

	public List<CqNewestLabelVO> newestLabels;

	public int minId;

	public int count;

}
