package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 倾向标签返回.
 */
public class TrendLabelInfoResp {

    public String message;
    public int resultCode;
    public TrendLabelMap resultMap;

    public boolean isValid() {
        return resultCode == 0 && resultMap != null && resultMap.labels != null;
    }

    /**
     * Returns the trend labels as a new list. Call after isValid.
     */
    public List<CqLabelVO> parseFromTrendLabelInfoResponse() {
        return new ArrayList<CqLabelVO>(resultMap.labels);
    }

    static class TrendLabelMap {
        List<CqLabelVO> labels;
    }
}
