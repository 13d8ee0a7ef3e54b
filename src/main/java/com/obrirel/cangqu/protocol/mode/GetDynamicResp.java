/*
 * Wraps the activity feed and its update time, and both getters need resultMap to be set. Unlike
 * the sibling responses, isValid demands a non-empty list, so when resultCode is 0 exactly one of
 * isValid and successButEmptyData is true.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

public class GetDynamicResp {
    public int resultCode;//结果码
    public String message;
    public DynamicResultMap resultMap;

    public boolean isValid() {
        return resultCode == 0 && resultMap!=null && (resultMap.dynamicList!=null&&!resultMap.dynamicList.isEmpty());
    }

    public boolean successButEmptyData() {
        return resultCode == 0 && (resultMap == null || resultMap.dynamicList == null || resultMap.dynamicList.isEmpty());
    }

    public String getLatestUpdateTime(){
        return resultMap.updateDateTime;
    }

    public List<DynamicVO> getDynamicList() {
        return resultMap.dynamicList;
    }
}
