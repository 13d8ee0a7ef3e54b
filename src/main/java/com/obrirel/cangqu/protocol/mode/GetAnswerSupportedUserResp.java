/*
 * Wraps the users who supported an answer and the latest support time, turning each returned entry
 * into a User. hasContent and successButNoData handle a null resultMap. The two getters need
 * resultMap to be set, and getUserList also needs its list.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 获取答案支持用户列表
 */
public class GetAnswerSupportedUserResp {
    public int resultCode;
    public String message;
    public AnswerSupportedUserResultMap resultMap;

    /** 获取 最新支持的日期 */
    public String getLatestDateTime() {
        return resultMap.latestDatetime;
    }

    /** 获取用户列表 */
    public List<User> getUserList() {
        // Builds a new list in source order, with one User per entry filled by
        // cloneFromSearchUserEntity; an empty source gives an empty list.
        List<User> userList = new ArrayList<>();

        for (int i = 0; i < resultMap.list.size(); i++) {
            User user = new User();

            user.cloneFromSearchUserEntity(resultMap.list.get(i));
            userList.add(user);
        }

        return userList;
    }

    /** 验证是否获取到数据 */
    public boolean hasContent() {
        return resultCode == 0 && resultMap != null && resultMap.list != null;
    }

    /** 获取到数据，但是数据为空 */
    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.list == null || resultMap.list.isEmpty());
    }
}
