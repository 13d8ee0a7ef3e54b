/*
 * Package-private result body holding the fan entries and a minId string.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class GetFansListResultMap {
    public String minId;

    public List<SearchUserVO> list;
}
