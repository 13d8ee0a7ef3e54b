/*
 * One blacklisted user entry; BlackListResp copies each one into a User through
 * cloneFromBlackListEntity.
 */
package com.obrirel.cangqu.protocol.mode;

class BlackListEntity {
    public String desc;
    public String logname;
    public String portrait;
    public String userId;
}
