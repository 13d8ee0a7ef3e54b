/*
 * Payload of ViewerInfoResp: the viewer list and the view count as text.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class ViewerInfoCollectionResultMap {
	public String viewCount;
	public List<CqViewerVO> viewer;
}
