/*
 * Wraps a page of fans and converts each entry into a User. Both getters handle a null resultMap,
 * so they can be called without checking hasValidContent first.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

public class GetFansListResp {
    public int resultCode;
    public GetFansListResultMap resultMap;


    /** 返回最小的ID */
    public String getMinId() {
        // Returns an empty string when resultMap is missing, and otherwise the stored minId, which
        // may itself be null.
        return resultMap == null ? "" : resultMap.minId;
    }

    /** 返回结果 */
    public List<User> getFansList() {
        // Returns null, not an empty list, when resultMap or its list is missing; an empty source
        // list gives an empty result.
        List<User> list = null;

        if (resultMap != null && resultMap.list != null) {
            list = new ArrayList<>();

            for (int i = 0; i < resultMap.list.size(); i++) {
                User user = new User();

                user.cloneFromSearchUserEntity(resultMap.list.get(i));
                list.add(user);
            }
        }

        return list;
    }

    public boolean hasValidContent() {
        return resultCode == 0 && resultMap != null && resultMap.list != null;
    }

    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.list == null || resultMap.list.isEmpty());
    }
}
