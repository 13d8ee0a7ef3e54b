package com.obrirel.cangqu.protocol.mode.vo;

import java.util.List;

/**
 * 问题搜索结果条目. dataList holds matching answers; the first one's content is shown in place of
 * the description.
 */
public class CqQASearchVO {

    private int questionId;
    private String title;
    private String description;
    private List<QuestionSearchVo> dataList;

    public int getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<QuestionSearchVo> getDataList() {
        return dataList;
    }
}
