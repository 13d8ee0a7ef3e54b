/*
 * A minimal serializable pair of user id and portrait, used as the element type of CqPublishVOV2's
 * liker list; the id is a String here, although CqPublishVOV2 holds its author id as an Integer.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

public class GoodViewUserVo implements Serializable {
    private String userId;
    private String portrait;

    public String getPortrait() {
        return portrait;
    }

    public String getUserId() {
        return userId;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
