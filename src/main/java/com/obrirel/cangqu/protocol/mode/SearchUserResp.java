package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜用户返回: one page of users and the page number it answers.
 */
public class SearchUserResp {

    public String message;
    public int resultCode;
    public SearchUserMap resultMap;

    public boolean hasContent() {
        return resultCode == 0 && resultMap != null && resultMap.dataList != null;
    }

    /**
     * Builds a new list of new User objects on each call, in the reply's order. Call hasContent()
     * first.
     */
    public List<User> getUserList() {
        List<User> users = new ArrayList<User>();
        for (int i = 0; i < resultMap.dataList.size(); i++) {
            User user = new User();
            user.cloneFromSearchUserEntity(resultMap.dataList.get(i));
            users.add(user);
        }
        return users;
    }

    public int getPageNumber() {
        return resultMap.pageNum;
    }

    static class SearchUserMap {
        List<SearchUserVO> dataList;
        int pageNum;
    }
}
