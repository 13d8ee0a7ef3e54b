/*
 * Holds one delivery address for an order, keyed by addressId: receiver name, telephone, area,
 * detail line and a default flag. Instances are filled either by the six-argument constructor or
 * field by field through setters, with no checks, so any field may be null.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

public class CqOrderAddressVO implements Serializable {

    private Integer addressId;
    private String receiverName;
    private String telephone;
    private String area;
    private String detail;
    /**
     * The default flag is an Integer rather than a boolean, and this class does not restrict its
     * values, so callers must agree on which value means default.
     */
    private Integer isDefault;

    public CqOrderAddressVO() {

    }

    /**
     * Argument order matters here: area comes before detail, and both are Strings, so swapped
     * arguments still compile.
     */
    public CqOrderAddressVO (Integer addressId, String receiverName, String telephone,
                            String area, String detail, Integer isDefault) {
        this.addressId = addressId;
        this.receiverName = receiverName;
        this.telephone = telephone;
        this.area = area;
        this.detail = detail;
        this.isDefault = isDefault;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
