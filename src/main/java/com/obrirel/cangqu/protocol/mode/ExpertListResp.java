/*
 * Wraps an expert list response. getListExpert returns null when resultMap is missing instead of
 * throwing.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

public class ExpertListResp {
    public int resultCode;//结果码
    public String message;//结果信息(主要是错误信息)
    public ExpertListResultMap resultMap;//结果集合

    public List<CqExpertVO> getListExpert() {
        if (resultMap != null) {
            return resultMap.experts;
        } else
            return null;
    }
}
