package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * Label list reply used by the subscribed, recent, official and guess-you-like label calls,
 * paged by minId.
 */
public class SubscribedCollectionLabelsResp {

    public String message;
    public int resultCode;
    public SubscribedLabelsMap resultMap;

    public boolean hasContent() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.dataList == null || resultMap.dataList.isEmpty());
    }

    /**
     * The getters read resultMap unchecked, so call hasContent() first.
     */
    public List<CqLabelVO> getLabelList() {
        return resultMap.dataList;
    }

    public String getMinId() {
        return resultMap.minId;
    }

    static class SubscribedLabelsMap {
        List<CqLabelVO> dataList;
        String minId;
    }
}
