package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 * Result payload of GetNotificationsResp: one page of notifications and its minId cursor.
 */
class TzMessages {
    public String minId;
    public List<CqUnReadNotificationVO> tzMessages;
}
