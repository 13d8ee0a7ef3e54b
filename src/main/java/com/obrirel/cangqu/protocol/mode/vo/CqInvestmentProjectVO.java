/*
 * Describes one investment project for list and detail screens: its text and links, yield and
 * term, funding amounts, funding state, whether it can be invested in, its guarantors, and its
 * start and end times. The long constructor fills every field except the state label, the setters
 * can fill any field, and the getters hand values back without computing or checking them. Money
 * amounts and the yield are Strings, so any parsing or formatting happens outside this class.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 投融资项目信息实体VO
 */
public class CqInvestmentProjectVO implements Serializable {
    /**
     * projectId is an Integer field, yet the constructor takes an int and the getter returns an
     * int. On a bean made by the no-arg constructor, getProjectId unboxes null and throws
     * NullPointerException until setProjectId is called.
     */
    private Integer projectId;
    private String title;
    private String coverImageUrl;
    private String description;
    private String detailInfoLinkUrl;               //关于项目详细介绍
    private String annualizedYield;                 //年化收益率
    private int durationDays;                       //投资时长/天
    /**
     * The four amounts are independent Strings, so nothing ties fundingRaised plus fundingRemain
     * to fundingGoal. fundingRaisedPercent is a separate double and is not derived from them here.
     */
    private String fundingRaised;                   //已筹
    private String fundingRemain;                   //剩余
    private String fundingGoal;                     //目标融资金额
    private String fundingLowest;                   //最低起投金额
    private double fundingRaisedPercent;            //筹款百分比
    private String fundingEvaluation;
    private String fundingGuaranteed;               //担保融资
    /**
     * fundingState and its label fundingStateStr are stored separately. The constructor sets only
     * the int, so the label stays null until setFundingStateStr is called, and changing one never
     * updates the other.
     */
    private int fundingState;                       //融资状态
    private String fundingStateStr;                 //状态字符串
    /**
     * canInvest is an int flag whose values come from callers and are not checked here.
     */
    private int canInvest;                          //项目是否可投资
    private String transactionCosts;                //交易费用
    /**
     * guaranteeCount is stored apart from guaranteeList, so it need not equal the list's size; for
     * example, a list of 2 entries with a count of 5 is accepted. The list itself is kept by
     * reference.
     */
    private List<SavantVO> guaranteeList;
    private int guaranteeCount;
    private String guaranteeLinkUrl;
    /**
     * The start and end times are wrappers and may be null, and nothing here checks that start
     * comes before end.
     */
    private Long startDatetime;
    private Long endDatetime;

    public CqInvestmentProjectVO() {
    }

    /**
     * Parameter order differs from field order: fundingRaised is followed by fundingGoal, then
     * fundingLowest, then fundingRemain, so positional callers must follow this list. Several
     * String amounts sit next to each other, so a swap among them still compiles.
     */
    public CqInvestmentProjectVO(int projectId, String title, String coverImageUrl, String description, String detailInfoLinkUrl, String annualizedYield, int durationDays, String fundingRaised, String fundingGoal, String fundingLowest, String fundingRemain, double fundingRaisedPercent, String fundingEvaluation, String fundingGuaranteed, int fundingState, int canInvest, String transactionCosts, List<SavantVO> guaranteeList, int guaranteeCount, String guaranteeLinkUrl, Long startDatetime, Long endDatetime) {
        this.projectId = projectId;
        this.title = title;
        this.coverImageUrl = coverImageUrl;
        this.description = description;
        this.detailInfoLinkUrl = detailInfoLinkUrl;
        this.annualizedYield = annualizedYield;
        this.durationDays = durationDays;
        this.fundingRaised = fundingRaised;
        this.fundingGoal = fundingGoal;
        this.fundingLowest = fundingLowest;
        this.fundingRemain = fundingRemain;
        this.fundingRaisedPercent = fundingRaisedPercent;
        this.fundingEvaluation = fundingEvaluation;
        this.fundingGuaranteed = fundingGuaranteed;
        this.fundingState = fundingState;
        this.canInvest = canInvest;
        this.transactionCosts = transactionCosts;
        this.guaranteeList = guaranteeList;
        this.guaranteeCount = guaranteeCount;
        this.guaranteeLinkUrl = guaranteeLinkUrl;
        this.startDatetime = startDatetime;
        this.endDatetime = endDatetime;
    }

    public String getAnnualizedYield() {
        return annualizedYield;
    }

    public int getCanInvest() {
        return canInvest;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailInfoLinkUrl() {
        return detailInfoLinkUrl;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public Long getEndDatetime() {
        return endDatetime;
    }

    public String getFundingEvaluation() {
        return fundingEvaluation;
    }

    public String getFundingGoal() {
        return fundingGoal;
    }

    public String getFundingGuaranteed() {
        return fundingGuaranteed;
    }

    public String getFundingLowest() {
        return fundingLowest;
    }

    public String getFundingRaised() {
        return fundingRaised;
    }

    public double getFundingRaisedPercent() {
        return fundingRaisedPercent;
    }

    public String getFundingRemain() {
        return fundingRemain;
    }

    public int getFundingState() {
        return fundingState;
    }

    public String getFundingStateStr() {
        return fundingStateStr;
    }

    public int getGuaranteeCount() {
        return guaranteeCount;
    }

    public String getGuaranteeLinkUrl() {
        return guaranteeLinkUrl;
    }

    public List<SavantVO> getGuaranteeList() {
        return guaranteeList;
    }

    public int getProjectId() {
        return projectId;
    }

    public Long getStartDatetime() {
        return startDatetime;
    }

    public String getTitle() {
        return title;
    }

    public String getTransactionCosts() {
        return transactionCosts;
    }

    public void setAnnualizedYield(String annualizedYield) {
        this.annualizedYield = annualizedYield;
    }

    public void setCanInvest(int canInvest) {
        this.canInvest = canInvest;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailInfoLinkUrl(String detailInfoLinkUrl) {
        this.detailInfoLinkUrl = detailInfoLinkUrl;
    }

    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }

    public void setEndDatetime(Long endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setFundingEvaluation(String fundingEvaluation) {
        this.fundingEvaluation = fundingEvaluation;
    }

    public void setFundingGoal(String fundingGoal) {
        this.fundingGoal = fundingGoal;
    }

    public void setFundingGuaranteed(String fundingGuaranteed) {
        this.fundingGuaranteed = fundingGuaranteed;
    }

    public void setFundingLowest(String fundingLowest) {
        this.fundingLowest = fundingLowest;
    }

    public void setFundingRaised(String fundingRaised) {
        this.fundingRaised = fundingRaised;
    }

    public void setFundingRaisedPercent(double fundingRaisedPercent) {
        this.fundingRaisedPercent = fundingRaisedPercent;
    }

    public void setFundingRemain(String fundingRemain) {
        this.fundingRemain = fundingRemain;
    }

    public void setFundingState(int fundingState) {
        this.fundingState = fundingState;
    }

    public void setFundingStateStr(String fundingStateStr) {
        this.fundingStateStr = fundingStateStr;
    }

    public void setGuaranteeCount(int guaranteeCount) {
        this.guaranteeCount = guaranteeCount;
    }

    public void setGuaranteeLinkUrl(String guaranteeLinkUrl) {
        this.guaranteeLinkUrl = guaranteeLinkUrl;
    }

    public void setGuaranteeList(List<SavantVO> guaranteeList) {
        this.guaranteeList = guaranteeList;
    }

    /**
     * Takes an int and boxes it, so after this call projectId is never null and getProjectId
     * cannot fail on unboxing.
     */
    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setStartDatetime(Long startDatetime) {
        this.startDatetime = startDatetime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionCosts(String transactionCosts) {
        this.transactionCosts = transactionCosts;
    }
}
