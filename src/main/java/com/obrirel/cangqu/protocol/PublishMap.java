/*
 * Holds the result map of a publish-list response as Gson fills it: the items, total count,
 * minimum id and label activity info.
 */
package com.obrirel.cangqu.protocol;

import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;
import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

import java.util.List;

class PublishMap {

	List<CqPublishVOV2> dataList ;

	int totalCount ; //总数

	String minId ;

	ActivityLabelInfoVO activityInfo ;//标签活动信息
	
	final PublishResp owner ;

	PublishMap(PublishResp owner) {
		this.owner = owner ;
	}

}
