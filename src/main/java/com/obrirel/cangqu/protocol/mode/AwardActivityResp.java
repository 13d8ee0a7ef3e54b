/*
 * Wraps result code, message and Award payload; both getters read resultMap directly, so
 * isValidData must pass first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;

import java.util.List;

public class AwardActivityResp {
    public String message;
    public int resultCode;
    public Award resultMap;

    public List<ActivityLabelInfoVO> getAwardActivityList() {
        return resultMap.dataList;
    }

    public String getLatestUpdateTime(){
        return resultMap.latestUpdateTime;
    }

    /**
     * An empty dataList also counts as invalid, e.g. code 0 with zero entries returns false.
     */
    public boolean isValidData() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null
                && resultMap.dataList.size() > 0;
    }


}
