/*
 * Reply for a page of comments, whose map is created up front with an empty list.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 评论列表返回
 */
public class PublishCommentListResp {

	public String message;

	public int resultCode;

	/**
	 * Because the map and its list start non-null, a freshly built reply with the default code 0
	 * passes isContentValid, and getCommentList returns an empty list.
	 */
	public PublishCommentListResultMap resultMap = new PublishCommentListResultMap();

	/**
	 * Copies the comments into a new List<Object>, so adding to the result leaves resultMap
	 * unchanged; addAll throws if comments has been set to null.
	 */
	public List<Object> getCommentList() {
		List<Object> list = new ArrayList<Object>();
		list.addAll(resultMap.comments);
		return list;
	}

	public String getMinId() {
		return resultMap.minId;
	}

	public boolean isContentValid() {
		return resultCode == 0 && null != resultMap && null != resultMap.comments;
	}

	public boolean successButNoData() {
		return resultCode == 0 && (null == resultMap || null == resultMap.comments || resultMap.comments.isEmpty());
	}

}
