/*
 * Response envelope for the publish list, where a result code of 0 means success and the payload
 * sits in resultMap.
 */
package com.obrirel.cangqu.protocol;

import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

public class PublishResp {

	public int resultCode ;

	public String message ;

	public PublishMap resultMap ;

	/** 发布列表结果有效 */
	public boolean isValidData() {
		if(resultCode == 0 && resultMap != null && resultMap.dataList != null) {
			return true ;
		} else {
			return false ;
		}
	}

	/** 最终结果是请求成功但没有数据 */
	public boolean isSuccessButNoData() {
		// This is also true when isValidData is true but the list is empty, so both checks can
		// hold at once.
		if(resultCode == 0  && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty())) {
			return true ;
		} else {
			return false ;
		}
	}

	/**
	 * These getters read resultMap without a null check, so call them only after isValidData
	 * returns true.
	 */
	public List<CqPublishVOV2> getPublishList() {
		return resultMap.dataList ;
	}
 
	public int getTotalCount() {
		return resultMap.totalCount ;
	}

	public String getMinId() {
		return this.resultMap.minId ;
	}

	public ActivityLabelInfoVO getActivityLabelInfo() {
		return this.resultMap.activityInfo ;
	}

}
