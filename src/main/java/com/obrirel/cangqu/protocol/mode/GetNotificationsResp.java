/*
 * Wraps a page of notifications and its minId, with no message field. Both getters dereference
 * resultMap without a check. The null test in getNotification covers only the list, so it returns
 * either the list or null.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

public class GetNotificationsResp {
    public int resultCode;//结果码
    public TzMessages resultMap;//内部结果集

    public String getMinId() {
        return resultMap.minId;
    }

    public List<CqUnReadNotificationVO> getNotification() {
        if (resultMap.tzMessages!=null) {
            return resultMap.tzMessages;
        } else {
            return null;
        }
    }

    public boolean hasContent() {
        return resultCode == 0 && resultMap!=null && resultMap.tzMessages!=null;
    }

    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.tzMessages == null
                || resultMap.tzMessages.isEmpty());
    }
}
