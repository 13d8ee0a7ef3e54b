/*
 * Holds one investment a user has made in a project: the ids of the record, project and user, the
 * project's title, cover, yield and term, the state as both a number and a label, the amount
 * invested, and when it was invested. A full constructor or the setters fill it and the getters
 * read it back, and it computes nothing.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

/**
 * 用户投融资投资记录信息实体VO
 */
public class CqInvestmentRecordVO implements Serializable {
    /**
     * Every numeric field is a wrapper, so on a bean made by the no-arg constructor each getter
     * returns null rather than 0.
     */
    private Integer recordId;
    private Integer projectId;
    private Integer userId;
    private String title;
    private String coverImageUrl;
    private String annualizedYield;            //年化收益率
    private Integer durationDays;              //投资时长/天
    /**
     * The constructor takes both the state number and its label, but they are stored separately,
     * and neither is derived from the other here.
     */
    private Integer fundingState;              //投资状态
    private String fundingStateStr;            //状态字符串
    /**
     * funds is the invested amount kept as an unparsed String, as the amounts in
     * CqInvestmentProjectVO are.
     */
    private String funds;                      //投资金额
    private Long investDatetime;

    public CqInvestmentRecordVO() {
    }

    /**
     * Parameters follow field order and end with the invest time. recordId, projectId and userId
     * are three Integers in a row, so swapping any of them still compiles.
     */
    public CqInvestmentRecordVO(Integer recordId, Integer projectId, Integer userId, String title, String coverImageUrl,
                                String annualizedYield, Integer durationDays, Integer fundingState, String fundingStateStr, String funds, Long investDatetime) {
        this.recordId = recordId;
        this.projectId = projectId;
        this.userId = userId;
        this.title = title;
        this.coverImageUrl = coverImageUrl;
        this.annualizedYield = annualizedYield;
        this.durationDays = durationDays;
        this.fundingState = fundingState;
        this.fundingStateStr = fundingStateStr;
        this.funds = funds;
        this.investDatetime = investDatetime;
    }

    public String getAnnualizedYield() {
        return annualizedYield;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public Integer getDurationDays() {
        return durationDays;
    }

    public Integer getFundingState() {
        return fundingState;
    }

    public String getFundingStateStr() {
        return fundingStateStr;
    }

    public String getFunds() {
        return funds;
    }

    public Long getInvestDatetime() {
        return investDatetime;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAnnualizedYield(String annualizedYield) {
        this.annualizedYield = annualizedYield;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDurationDays(Integer durationDays) {
        this.durationDays = durationDays;
    }

    public void setFundingState(Integer fundingState) {
        this.fundingState = fundingState;
    }

    public void setFundingStateStr(String fundingStateStr) {
        this.fundingStateStr = fundingStateStr;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public void setInvestDatetime(Long investDatetime) {
        this.investDatetime = investDatetime;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
