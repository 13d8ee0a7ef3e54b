/*
 * Describes one question in the Q&A feature together with its asker, counts, images and a list of
 * answer objects. Only a no-argument constructor exists, so every field starts null and is filled
 * through setters, and no field is computed from another. Several values that look numeric are
 * held as Strings (view count, hot value and the hot and top flags), while the new flag and status
 * are Integers, so readers must handle both kinds.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 问答中问题 VO
 * <p/>
 */
public class CqQuestionVO implements Serializable {

    /**
     * nickName and userPortrait describe this same user but are set separately and never checked
     * against this id.
     */
    private Integer userId;
    //用户昵称
    private String nickName;
    //问题ID
    private Integer questionId;
    //问题发表时间
    private Long createDatetime;
    /**
     * An Integer type id; no accepted values are defined in this class.
     */
    private Integer typeId;
    //问题标题
    private String title;
    //问题内容
    private String description;
    //问题图片Url
    private String imageUrl;
    //是否是新问题
    private Integer isNew;
    /**
     * isHot and isTop are Strings while isNew is an Integer, so the three flags cannot be read the
     * same way.
     */
    private String isHot;
    private String isTop;
    //问题的状态
    private Integer status;
    //问题被浏览次数
    private String viewCount;
    //热度评分
    private String hotValue;
    /**
     * A Double with no stated range; nothing here relates it to hotValue or viewCount.
     */
    private Double ratio;
    //回答数量
    private Integer answerCount;
    //图片Url
    private List<String> imageUrlList;
    //回答列表
    private List<CqAnswerVO> dataList;
    //最近回复时间
    private Long latestDatetime;
    //用户头像
    private String userPortrait;


    /**
     * This is the only constructor, and it leaves every field null, including both lists, so
     * readers of dataList or imageUrlList must handle null.
     */
    public CqQuestionVO() {

    }

    public Integer getAnswerCount() {
        return answerCount;
    }

    public Long getCreateDatetime() {
        return createDatetime;
    }

    public List<CqAnswerVO> getDataList() {
        return dataList;
    }

    public String getDescription() {
        return description;
    }

    public String getHotValue() {
        return hotValue;
    }

    /**
     * A single imageUrl sits beside imageUrlList; the two are set independently and may disagree.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getIsHot() {
        return isHot;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public String getIsTop() {
        return isTop;
    }

    /**
     * Like createDatetime, this is a Long with no unit fixed here, and it is not updated when
     * dataList changes.
     */
    public Long getLatestDatetime() {
        return latestDatetime;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public Double getRatio() {
        return ratio;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    /**
     * The view count comes back as a String, so a caller wanting a number has to parse it and
     * handle null or non-numeric text.
     */
    public String getViewCount() {
        return viewCount;
    }

    public void setAnswerCount(Integer answerCount) {
        this.answerCount = answerCount;
    }

    public void setCreateDatetime(Long createDatetime) {
        this.createDatetime = createDatetime;
    }

    /**
     * Keeps the given list reference as is, and answerCount is not updated from its size, so the
     * two can differ.
     */
    public void setDataList(List<CqAnswerVO> dataList) {
        this.dataList = dataList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHotValue(String hotValue) {
        this.hotValue = hotValue;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setLatestDatetime(Long latestDatetime) {
        this.latestDatetime = latestDatetime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
