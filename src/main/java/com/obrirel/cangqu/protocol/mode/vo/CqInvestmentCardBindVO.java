/*
 * Describes one bank card a user has bound for investing: the bank and its branch, the card
 * number, and the holder's name, phone and identity number. It is a serializable bean that the
 * full constructor or the setters fill and the getters read back, with no checks or formatting.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 投融资 用户绑定银行卡信息的实体VO
 */
public class CqInvestmentCardBindVO implements Serializable {
    private Integer bindId;                        //绑定Id
    private Integer userId;
    private String bankCode;
    private String logoImageUrl;                   //银行卡图标
    private String bankName;                       //银行名称
    /**
     * bankCode, bankLocation and subBankName are kept exactly as given, and nothing here links
     * bankCode to bankName or logoImageUrl.
     */
    private String bankLocation;
    private String subBankName;
    /**
     * The card number and the identity number are Strings, so their leading zeros and any letters
     * are kept as given.
     */
    private String cardNumber;
    private String holderName;                     //持卡人姓名
    /**
     * The holder's phone is a Long, so it holds a number only: any leading zero or plus sign is
     * gone before it reaches this field, and the value may be null.
     */
    private Long holderPhoneNumber;
    private String holderIdentityNumber;

    public CqInvestmentCardBindVO() {
    }

    /**
     * Parameters follow field order, but most are Strings or Integers side by side, so a swapped
     * pair such as bankName and bankLocation, or cardNumber and holderName, still compiles.
     */
    public CqInvestmentCardBindVO(Integer bindId, Integer userId, String bankCode, String logoImageUrl, String bankName, String bankLocation,
                                  String subBankName, String cardNumber, String holderName, Long holderPhoneNumber, String holderIdentityNumber) {
        this.bindId = bindId;
        this.userId = userId;
        this.bankCode = bankCode;
        this.logoImageUrl = logoImageUrl;
        this.bankName = bankName;
        this.bankLocation = bankLocation;
        this.subBankName = subBankName;
        this.cardNumber = cardNumber;
        this.holderName = holderName;
        this.holderPhoneNumber = holderPhoneNumber;
        this.holderIdentityNumber = holderIdentityNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankLocation() {
        return bankLocation;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBindId() {
        return bindId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getHolderIdentityNumber() {
        return holderIdentityNumber;
    }

    public String getHolderName() {
        return holderName;
    }

    public Long getHolderPhoneNumber() {
        return holderPhoneNumber;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankLocation(String bankLocation) {
        this.bankLocation = bankLocation;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBindId(Integer bindId) {
        this.bindId = bindId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setHolderIdentityNumber(String holderIdentityNumber) {
        this.holderIdentityNumber = holderIdentityNumber;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setHolderPhoneNumber(Long holderPhoneNumber) {
        this.holderPhoneNumber = holderPhoneNumber;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
