/*
 * Wraps a list of answers with no minId. getDataList dereferences resultMap without a check, so
 * test isValid first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqAnswerVO;

import java.util.List;

// 页面已回答问题
public class GetAnswerListResp {
    public int resultCode;
    public String message;
    public GetAnswerListResultMap resultMap;

    public List<CqAnswerVO> getDataList() {
        return resultMap.dataList;
    }

    public boolean isValid() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    /**
     * Both this and isValid return true when resultCode is 0 and the list is present but empty.
     */
    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty());
    }
}
