/*
 * Payload of BlackListResp: a minId string and the list of blacklisted entities.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class BlackListResultMap {
    public String minId;
    public List<BlackListEntity> blacklists;
}
