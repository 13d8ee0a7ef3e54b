/*
 * Carries one appraisal entry and how the current user relates to it, as a serializable bean with
 * no logic of its own. The long constructor or the setters fill it, the getters read it back, and
 * nothing is computed or checked along the way. It bundles the appraiser's profile, the vote
 * tallies, the average price range, the image and ratio lists, and the adopted evaluations held as
 * CqIdentificationEvaluationVO objects. The property names that bean tools see come from the
 * accessors, not the fields, so a few of them differ from the field names.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 用户单笔鉴定信息实体VO
 */
public class CqIdentificationVO implements Serializable {
    private Integer identificationId;
    private Integer userId;
    private String portraitUrl;
    private String logname;                  //秀才登录名
    private String nickName;                 //秀才昵称
    private String location;
    private Integer userRank;                //用户等级
    private Integer shellCount;              //用户(贝壳)积分
    /**
     * goodScale is the one field the long constructor leaves out, so it stays null until
     * setGoodScale is called.
     */
    private Integer goodScale;
    private String description;
    /**
     * These flags are primitive booleans, so on a bean made by the no-arg constructor they read as
     * false rather than unknown, while every Integer and String field reads as null.
     */
    private boolean isAdopted;               //是否已采纳
    private boolean isVoted;                 //当前用户是否已投票
    private boolean isVotedGood;             //当前用户是否投票,true-好
    private String averageMinPrice;          //平均最低价格
    private String averageMaxPrice;          //平均最高价格
    /**
     * voteCount is stored on its own, and nothing here keeps it equal to voteGoodCount plus
     * voteBadCount. A caller that changes either count must also set the total; for example, 3
     * good and 2 bad needs voteCount set to 5.
     */
    private Integer voteCount;               //好+坏评论数
    private Integer voteGoodCount;           //得[好]评论数
    private Integer voteBadCount;            //得[坏]评论数
    /**
     * The creation time is a Long while updateDateTime is a String, so the two dates arrive in
     * different forms, and any formatting of the update date is done before it is set.
     */
    private Long createDatetime;             //创建日期(时间戳毫秒)
    private String updateDateTime;           //更新日期
    /**
     * The three lists are stored by reference in both the constructor and the setters, so later
     * changes the caller makes to a passed list show through the getters, and a null list is kept
     * as null.
     */
    private List<String> imageUrlList;
    private List<Double> ratioList;
    private List<CqIdentificationEvaluationVO> evaluationAdoptedList;

    public CqIdentificationVO() {
    }

    /**
     * Parameter order does not follow field order: shellCount comes after the three flags, and the
     * three vote counts come before the two price strings, so positional callers must follow this
     * list. Neighbouring parameters of the same type, such as averageMinPrice and averageMaxPrice
     * or voteGoodCount and voteBadCount, still compile if swapped.
     */
    public CqIdentificationVO(Integer identificationId, Integer userId, String portraitUrl, String logname,
                              String nickName, String location,
                              Integer userRank, String description, boolean isAdopted, boolean isVoted, boolean isVotedGood, Integer shellCount, Integer voteCount,
                              Integer voteGoodCount, Integer voteBadCount, String averageMinPrice, String averageMaxPrice,
                              Long createDatetime, String updateDateTime,
                              List<String> imageUrlList, List<Double> ratioList,
                              List<CqIdentificationEvaluationVO> evaluationAdoptedList) {
        this.identificationId = identificationId;
        this.userId = userId;
        this.portraitUrl = portraitUrl;
        this.logname = logname;
        this.nickName = nickName;
        this.location = location;
        this.userRank = userRank;
        this.description = description;
        this.isAdopted = isAdopted;
        this.isVoted = isVoted;
        this.isVotedGood = isVotedGood;
        this.shellCount = shellCount;
        this.voteCount = voteCount;
        this.voteGoodCount = voteGoodCount;
        this.voteBadCount = voteBadCount;
        this.averageMinPrice = averageMinPrice;
        this.averageMaxPrice = averageMaxPrice;
        this.createDatetime = createDatetime;
        this.updateDateTime = updateDateTime;
        this.imageUrlList = imageUrlList;
        this.ratioList = ratioList;
        this.evaluationAdoptedList = evaluationAdoptedList;
    }

    public String getAverageMaxPrice() {
        return averageMaxPrice;
    }

    public String getAverageMinPrice() {
        return averageMinPrice;
    }

    /**
     * The accessor spells CreateDateTime with a capital T while the field is createDatetime, so
     * bean tools expose the property as createDateTime.
     */
    public Long getCreateDateTime() {
        return createDatetime;
    }

    public String getDescription() {
        return description;
    }

    public List<CqIdentificationEvaluationVO> getEvaluationAdoptedList() {
        return evaluationAdoptedList;
    }

    public Integer getGoodScale() {
        return goodScale;
    }

    public Integer getIdentificationId() {
        return identificationId;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    /**
     * The boolean getters use a getIs prefix, so bean introspection names the properties
     * isAdopted, isVoted and isVotedGood rather than adopted, voted and votedGood.
     */
    public boolean getIsAdopted() {
        return isAdopted;
    }

    public boolean getIsVoted() {
        return isVoted;
    }

    public boolean getIsVotedGood() {
        return isVotedGood;
    }

    public String getLocation() {
        return location;
    }

    public String getLogname() {
        return logname;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public List<Double> getRatioList() {
        return ratioList;
    }

    public Integer getShellCount() {
        return shellCount;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserRank() {
        return userRank;
    }

    public Integer getVoteBadCount() {
        return voteBadCount;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public Integer getVoteGoodCount() {
        return voteGoodCount;
    }

    public void setAverageMaxPrice(String averageMaxPrice) {
        this.averageMaxPrice = averageMaxPrice;
    }

    public void setAverageMinPrice(String averageMinPrice) {
        this.averageMinPrice = averageMinPrice;
    }

    /**
     * This setter uses the same createDateTime spelling as its getter, so bean tools see one
     * read-write property even though the field is spelled createDatetime.
     */
    public void setCreateDateTime(Long createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvaluationAdoptedList(List<CqIdentificationEvaluationVO> evaluationAdoptedList) {
        this.evaluationAdoptedList = evaluationAdoptedList;
    }

    public void setGoodScale(Integer goodScale) {
        this.goodScale = goodScale;
    }

    public void setIdentificationId(Integer identificationId) {
        this.identificationId = identificationId;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    /**
     * These setters match the getIs getters, so each of isAdopted, isVoted and isVotedGood is a
     * read-write bean property.
     */
    public void setIsAdopted(boolean isAdopted) {
        this.isAdopted = isAdopted;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public void setIsVotedGood(boolean isVotedGood) {
        this.isVotedGood = isVotedGood;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogname(String logname) {
        this.logname = logname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setRatioList(List<Double> ratioList) {
        this.ratioList = ratioList;
    }

    public void setShellCount(Integer shellCount) {
        this.shellCount = shellCount;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserRank(Integer userRank) {
        this.userRank = userRank;
    }

    public void setVoteBadCount(Integer voteBadCount) {
        this.voteBadCount = voteBadCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public void setVoteGoodCount(Integer voteGoodCount) {
        this.voteGoodCount = voteGoodCount;
    }
}
