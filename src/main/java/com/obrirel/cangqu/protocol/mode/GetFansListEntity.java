/*
 * Package-private holder for one fan's profile; all fields are public and unchecked.
 */
package com.obrirel.cangqu.protocol.mode;

class GetFansListEntity {
    public String nickName;
    public String userId;
    public String desc;
    public boolean isFollowed;
    public String portrait;
    public int gender;

}
