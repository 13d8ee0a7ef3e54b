/*
 * Comment page whose comments list starts empty rather than null, while minId starts null.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

class PublishCommentListResultMap {

	List<CqCommentVO> comments = new ArrayList<CqCommentVO>();
	String minId;

	public PublishCommentListResultMap() {}

}
