/*
 * Reply whose resultMap is the post record itself, with no validity helper.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

/**
 * 最新发布
 */
public class NewPublishResp {
	public String message;

	public int resultCode;

	public CqPublishVOV2 resultMap;
}
