/*
 * Carries one investment transaction entry as a serializable value: an Integer record id, a
 * request number, a title, an amount kept as text and a timestamp held as a Long. Build it whole
 * with the five-argument constructor, or start empty and fill it through setters. Nothing is
 * validated or converted, so null or any text is stored as given.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 投资-交易记录 VO
 * <p/>
 */
public class CqInvestmentTransactionRecordVO implements Serializable {
    private Integer recordId;
    private String requestNo;
    private String transactionTitle;
    /**
     * The amount stays a String, so its formatting and precision are whatever the producer wrote;
     * no arithmetic happens here.
     */
    private String transactionAmount;
    /**
     * Kept as a boxed Long, so null means unset. This class does not fix the unit or the time
     * zone.
     */
    private Long transactionDatetime;

    public CqInvestmentTransactionRecordVO(){

    }

    public CqInvestmentTransactionRecordVO(Integer recordId,String requestNo,String transactionTitle,
                                           String transactionAmount,Long transactionDatetime){
        this.recordId = recordId;
        this.requestNo = requestNo;
        this.transactionTitle = transactionTitle;
        this.transactionAmount = transactionAmount;
        this.transactionDatetime = transactionDatetime;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public Long getTransactionDatetime() {
        return transactionDatetime;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDatetime(Long transactionDatetime) {
        this.transactionDatetime = transactionDatetime;
    }

    public void setTransactionTitle(String transactionTitle) {
        this.transactionTitle = transactionTitle;
    }
}
