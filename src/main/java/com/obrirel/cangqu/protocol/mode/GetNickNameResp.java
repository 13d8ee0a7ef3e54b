/*
 * Wraps the new nickname returned after a rename. isValidData only checks that the name is not
 * null, so an empty name still passes. getNewName needs resultMap to be set.
 */
package com.obrirel.cangqu.protocol.mode;

/**
 * [修改用户名返回结果]
 */
public class GetNickNameResp {
    public int resultCode;//结果码
    public String message;//信息
    public NewNickName resultMap;//内部结果集

    public String getNewName() {
        return resultMap.getNickname();
    }

    public boolean isValidData() {
        return resultCode == 0 && resultMap != null && resultMap.getNickname() != null;
    }

    // 内部结果集
    class NewNickName {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
