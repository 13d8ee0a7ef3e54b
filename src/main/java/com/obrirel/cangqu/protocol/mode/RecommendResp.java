/*
 * Reply holding recommended users; isVlidData must pass before getRecList, which reads resultMap
 * unchecked.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.RecommendUserVO;

import java.util.List;

/**
 * 注册后推荐用户返回.
 */
public class RecommendResp {

    public String message;
    public int resultCode;
    public RecommendMap resultMap;

    public boolean isVlidData() {
        // Code 0 with a missing resultMap or users list gives false; an empty list passes.
        return resultCode == 0 && resultMap != null && resultMap.users != null;
    }

    /**
     * Call after isVlidData; a null resultMap throws here.
     */
    public List<RecommendUserVO> getRecList() {
        return resultMap.users;
    }

    static class RecommendMap {
        List<RecommendUserVO> users;
    }
}
