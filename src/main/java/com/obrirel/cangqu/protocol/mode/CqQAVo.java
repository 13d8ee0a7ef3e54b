/*
 * Holds one page of question-and-answer search results together with a page number and an eFlag
 * value. The class is package-private, and CqSearchQuestionResp reads it.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqQASearchVO;

import java.util.List;

class CqQAVo {

    public List<CqQASearchVO> dataList;
    public int eFlag;
    public int pageNum;

    /**
     * Reads dataList, so the accessor name "list" differs from the field name.
     */
    public List<CqQASearchVO> getList() {
        return dataList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int geteFlag() {
        return eFlag;
    }

    public void setList(List<CqQASearchVO> list){
        this.dataList = list;
    }

    public void setPageNum(int pageNum){
        this.pageNum = pageNum;
    }

    public void seteFlag(int eFlag){
        this.eFlag = eFlag;
    }
}
