package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * 排行榜返回. resultMap is the ranking list itself, in display order.
 */
public class RankingResp {

    public String message;       //错误码描述
    public int resultCode;       //错误码
    public List<RankingItemVO> resultMap;  //排行榜条目

    public boolean isValid() {
        return resultCode == 0 && resultMap != null;
    }
}
