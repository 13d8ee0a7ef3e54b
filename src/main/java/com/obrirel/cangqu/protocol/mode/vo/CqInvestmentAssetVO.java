/*
 * Carries a user's investment account figures for display, keyed by assetId and userId. The
 * amounts are plain strings that are set and read through accessors, with no arithmetic or checks.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 用户投融资资产信息VO
 */
public class CqInvestmentAssetVO implements Serializable {
    private Integer assetId;
    private Integer userId;
    /**
     * phoneNumber is a String here, while CqInvestmentCardBindVO keeps its holder phone as a Long.
     */
    private String phoneNumber;
    /**
     * All amounts are Strings, so this class never parses or adds them. Nothing here keeps
     * totalAsset in line with availableBalance, pendingPrincipal or pendingIncome, and the number
     * format is whatever the setter was given.
     */
    private String totalRecharge; //累计充值金额
    private String availableBalance; //可用余额
    private String totalAsset; //总资产
    private String pendingPrincipal; //待收本金金额
    private String pendingIncome; //待收收益金额
    private String totalIncome; //累计收益

    /**
     * This is the only constructor, so every field starts as null until its setter is called.
     */
    public CqInvestmentAssetVO() {
    }

    public Integer getAssetId() {
        return assetId;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getPendingIncome() {
        return pendingIncome;
    }

    public String getPendingPrincipal() {
        return pendingPrincipal;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalRecharge() {
        return totalRecharge;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setPendingIncome(String pendingIncome) {
        this.pendingIncome = pendingIncome;
    }

    public void setPendingPrincipal(String pendingPrincipal) {
        this.pendingPrincipal = pendingPrincipal;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalRecharge(String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
