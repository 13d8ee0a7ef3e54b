/*
 * Payload of AddressListResp: an address count and the address list that getAddressData returns.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.Address;

import java.util.List;

class AddressData {

    public int count;   //地址个数
    public List<Address> friendsList; //地址列表

}
