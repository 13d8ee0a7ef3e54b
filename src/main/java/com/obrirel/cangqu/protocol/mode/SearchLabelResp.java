package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * 搜标签返回: one page of labels and the page number it answers.
 */
public class SearchLabelResp {

    public String message;
    public int resultCode;
    public SearchLabelMap resultMap;

    public boolean hasContent() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    /**
     * The getters read resultMap unchecked, so call hasContent() first.
     */
    public List<CqLabelVO> getSearchLabel() {
        return resultMap.dataList;
    }

    public int getPageNumber() {
        return resultMap.pageNum;
    }

    static class SearchLabelMap {
        List<CqLabelVO> dataList;
        int pageNum;
    }
}
