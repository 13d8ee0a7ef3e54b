/*
 * Payload holder; ActivityLabelResp.getActivityInfo reads its one activityInfo field.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.ActivityLabelInfoVO;

class ActivityLabel {
    public ActivityLabelInfoVO activityInfo;
}
