/*
 * Holds a result code, message and nested map carrying a new address id. isValidData needs code 0,
 * a map and a non-null id, so getAddressId is only null-safe after it returns true.
 */
package com.obrirel.cangqu.protocol.mode;

public class AddAddressResp {

    public String message;       //错误码描述
    public int resultCode;       //错误码
    public AddAddressMap resultMap;  //请求结果数据

    public String getAddressId() {
        return resultMap.addressId;
    }

    public boolean isValidData() {
        return resultCode == 0 && resultMap != null && resultMap.addressId != null;
    }

    class AddAddressMap {
        public String addressId; // id of the new created address
    }
}
