/*
 * Wraps result code, message and AddressData; isVaildData must be true before getAddressData,
 * which returns resultMap.friendsList without checking resultMap, and the count field is never
 * consulted.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.Address;

import java.util.List;

public class AddressListResp {
    public String message;//错误码描述
    public int resultCode; //错误码
    public AddressData resultMap; //请求结果数据

    public List<Address> getAddressData() {
        return resultMap.friendsList;
    }

    public boolean isVaildData() {
        return resultCode == 0 && resultMap != null && resultMap.friendsList != null;
    }

}
