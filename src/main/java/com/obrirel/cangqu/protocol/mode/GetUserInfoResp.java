/*
 * Wraps the user-profile reply: a result code plus a map holding one user record. The getters read
 * straight into that record, and each dereferences resultMap and user without a null check, so
 * call hasValidData first.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 获取用户信息
 */
public class GetUserInfoResp implements Serializable {

	public int resultCode;
	public GetUserResultMap resultMap;

	/**
	 * Returns true only when the code is 0 and both levels are present; for example, code 0 with a
	 * null user returns false.
	 */
	public boolean hasValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.user;
	}

	public List<String> getImageList() {
		return this.resultMap.user.latestImageUrlList;
	}

	public List<CqLabelVO> getLabelList() {
		return this.resultMap.user.cqLabelVOList;
	}

	public String getUserId() {
		return this.resultMap.user.userId;
	}

	public String getUserNickName() {
		return this.resultMap.user.nickName;
	}

	public String getUserPortrait() {
		return this.resultMap.user.portrait;
	}
}
