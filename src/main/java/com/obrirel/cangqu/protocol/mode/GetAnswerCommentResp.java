/*
 * Wraps a page of answer comments and its minId. Both getters need resultMap to be set, which
 * isValid confirms.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 获取答案评论
 */
public class GetAnswerCommentResp {
    public int resultCode;
    public String message;
    public AnswerCommentResultMap resultMap;

    /**
     * Copies the comments into a new List<Object>, so callers can add items of other kinds without
     * changing resultMap. A null list makes addAll throw.
     */
    public List<Object> getDataList() {
        List<Object> dataList = new ArrayList<>();

        dataList.addAll(resultMap.list);

        return dataList;
    }

    public String getMinId() {
        return resultMap.minId;
    }

    public boolean isValid() {
        return resultCode == 0 && resultMap != null && resultMap.list != null;
    }

    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.list == null || resultMap.list.isEmpty());
    }
}
