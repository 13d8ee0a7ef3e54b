/*
 * Package-private result body holding an int minId and a list of followed users.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

// 内部结果集字段
class DyanmicFollowUser {
    public int minId;
    public List<CqFollowVO> followUserList;
}
