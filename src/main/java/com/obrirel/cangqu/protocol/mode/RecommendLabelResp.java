/*
 * Reply holding recommended labels; isValid must pass before getLabelList, which reads resultMap
 * unchecked.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * 注册后推荐标签返回.
 */
public class RecommendLabelResp {

    public String message;
    public int resultCode;
    public RecommendLabelMap resultMap;

    public boolean isValid() {
        // A zero code with an empty labels list still counts as valid.
        return resultCode == 0 && resultMap != null && resultMap.labels != null;
    }

    /**
     * Call after isValid; a null resultMap throws here.
     */
    public List<CqLabelVO> getLabelList() {
        return resultMap.labels;
    }

    static class RecommendLabelMap {
        List<CqLabelVO> labels;
    }
}
