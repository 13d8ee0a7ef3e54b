/*
 * Wraps a page of questions and its minId. The getters dereference resultMap without a check, so
 * test isValid or successButNoData first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqQuestionVO;

import java.util.List;

public class GetQuestionListResp {
    public int resultCode;//结果码
    public String message;//结果信息(主要是错误信息)
    public QetQuestionResultMap resultMap;//结果集合

    public List<CqQuestionVO> getDataList() {
        return resultMap.dataList;
    }

    public String getMinId() {
        // Appending an empty string turns minId into text, whatever its declared type.
        return resultMap.minId+"";
    }

    public boolean isValid() {
        return resultCode == 0 && resultMap!=null && resultMap.dataList!=null;
    }

    public boolean successButNoData() {
        return resultCode == 0 && (resultMap==null || resultMap.dataList == null || resultMap.dataList.isEmpty());
    }
}
