/*
 * Wraps a list of viewers and a view count, with checks that tell a usable reply apart from a
 * successful but empty one.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

public class ViewerInfoResp {
	public String message;
	public int resultCode;
	public ViewerInfoCollectionResultMap resultMap;

	public String getViewCount(){
		return resultMap.viewCount;
	}

	public List<CqViewerVO> getViewerList(){
		return resultMap.viewer;
	}

	public boolean hasContent() {
		return (resultCode == 0 && resultMap != null && resultMap.viewer != null);
	}

	/**
	 * Also true when hasContent is true but the list is empty; both are false for any nonzero
	 * result code.
	 */
	public boolean successButNoData() {
		return (resultCode == 0 && (resultMap == null || resultMap.viewer == null || resultMap.viewer.isEmpty()));
	}
}
