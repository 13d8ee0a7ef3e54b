/*
 * Package-private result body holding the expert list and an int viewCount, which ExpertListResp
 * does not expose.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class ExpertListResultMap {

    List<CqExpertVO> experts;//专家列表
    int viewCount;//专家查看自己作品过的用户个数
}
