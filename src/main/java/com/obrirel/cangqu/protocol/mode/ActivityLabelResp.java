/*
 * Wraps a result code, message and ActivityLabel payload; isValidData must be true before
 * getActivityInfo, since that getter reads resultMap without a null check, and activityInfo itself
 * may still be null.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;

public class ActivityLabelResp {

    public String message;
    public int resultCode;
    public ActivityLabel resultMap;

    public ActivityLabelInfoVO getActivityInfo() {
        return resultMap.activityInfo;
    }

    public boolean isValidData() {
        return resultCode == 0 && resultMap != null;
    }
}
