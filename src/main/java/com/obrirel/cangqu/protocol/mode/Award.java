/*
 * Payload of AwardActivityResp: a list of activity label infos plus a latestUpdateTime string.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;

import java.util.List;

class Award {
    public List<ActivityLabelInfoVO>  dataList ;
    public String latestUpdateTime;
}
