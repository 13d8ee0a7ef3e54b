/*
 * Wraps a page of investment transaction records together with a minId string. The getters
 * dereference resultMap without a check, so callers test isValid or successButNoData first.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentTransactionRecordVO;

import java.util.List;

/**
 * 投资记录响应
 */
public class DealRecordResp {
    public int resultCode;
    public String message;
    public DealRecordMap resultMap;

    public List<CqInvestmentTransactionRecordVO> getDataList() {
        return resultMap.dataList;
    }

    public String getMinId() {
        return resultMap.minId;
    }

    public boolean isValid() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    /**
     * Overlaps with isValid: a resultCode of 0 with a present but empty dataList makes both return
     * true.
     */
    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty());
    }

    class DealRecordMap {
        List<CqInvestmentTransactionRecordVO> dataList;
        String minId;
    }
}
