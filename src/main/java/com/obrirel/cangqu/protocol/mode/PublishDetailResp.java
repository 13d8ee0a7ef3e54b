/*
 * Reply for one post's detail; isValid must be true before either getter, and getLabelList reads
 * the labels from the post itself through getCqLabelVOList.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

/**
 * 详情页面
 */
public class PublishDetailResp {

	public String message;

	public int resultCode;

	public PublishDetailResultMap resultMap;

	public boolean isValid() {
		return resultCode == 0 && null != resultMap && null != resultMap.publish;
	}

	public CqPublishVOV2 getPublishDetail() {
		return resultMap.publish;
	}

	public List<CqLabelVO> getLabelList() {
		return resultMap.publish.getCqLabelVOList();
	}
}
