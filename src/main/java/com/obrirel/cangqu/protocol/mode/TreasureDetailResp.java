/*
 * Project detail reply; isValidData must pass before getProjectDetailInfo, which dereferences
 * resultMap without a check.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentProjectVO;

/**
 * 典藏宝项目详情返回.
 */
public class TreasureDetailResp {

    public String message;
    public int resultCode;
    public TreasureDetailMap resultMap;

    public boolean isValidData() {
        // This also requires the project itself, so once it passes, getProjectDetailInfo never
        // returns null.
        return resultCode == 0 && resultMap != null && resultMap.project != null;
    }

    /**
     * Call after isValidData; a null resultMap throws here.
     */
    public CqInvestmentProjectVO getProjectDetailInfo() {
        return resultMap.project;
    }

    static class TreasureDetailMap {
        CqInvestmentProjectVO project;
    }
}
