/*
 * Package-private result body holding a list of dynamics and an updateDateTime string.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

// 内部结果集
class DynamicResultMap {
    public List<DynamicVO> dynamicList;
    public String updateDateTime;
}
