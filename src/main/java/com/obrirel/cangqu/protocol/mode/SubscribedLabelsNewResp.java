/*
 * Reply holding recommended labels; hasContent must pass before getLabelList, which reads
 * resultMap unchecked.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * 推荐标签返回.
 */
public class SubscribedLabelsNewResp {

    public String message;
    public int resultCode;
    public LabelsNewMap resultMap;

    public boolean hasContent() {
        // Code 0 with an empty dataList still counts as content.
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    /**
     * Call after hasContent; a null resultMap throws here.
     */
    public List<CqLabelVO> getLabelList() {
        return resultMap.dataList;
    }

    static class LabelsNewMap {
        List<CqLabelVO> dataList;
    }
}
