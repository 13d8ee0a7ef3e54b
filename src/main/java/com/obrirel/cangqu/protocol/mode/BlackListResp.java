/*
 * Wraps result code and a BlackListResultMap, turning its entries into User objects and exposing
 * the paging minId.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

public class BlackListResp {
    public int resultCode; //错误码
    public BlackListResultMap resultMap;     //结果信息

    public String getMinId(){
        // Empty string only when the map is absent; a present map can still give null.
        return resultMap == null ? "" : resultMap.minId;
    }

    public List<User> getUserList(){
        // Stays null when map or list is missing, while zero entries give an empty list, so
        // callers must handle both.
        List<User> users = null;
        if(resultMap != null && resultMap.blacklists != null){
            users = new ArrayList<User>();
            for(int i=0;i<resultMap.blacklists.size();i++){
                User user = new User();
                user.cloneFromBlackListEntity(resultMap.blacklists.get(i));
                users.add(user);
            }
        }
        return users;
    }
}
