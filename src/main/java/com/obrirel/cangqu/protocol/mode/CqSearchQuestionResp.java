/*
 * Wraps a question search response made of a result code, a message and a CqQAVo page, and its
 * getters read straight through to that page.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqQASearchVO;

import java.util.List;

public class CqSearchQuestionResp {

    public int resultCode;

    public String message;

    public CqQAVo resultMap;


    /**
     * Call isValidData first, because this getter and the next two dereference resultMap and throw
     * NullPointerException when it is null.
     */
    public int getEFlag(){
        return resultMap.geteFlag();
    }

    public int getPageNum(){
        return resultMap.getPageNum();
    }

    public List<CqQASearchVO> getQAList(){
        return resultMap.getList();
    }

    public boolean isValidData(){
        return resultCode==0 && resultMap != null && resultMap.getList() != null;
    }
}
