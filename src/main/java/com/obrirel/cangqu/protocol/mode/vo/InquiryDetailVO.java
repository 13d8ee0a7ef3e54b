/*
 * Wraps a private-message conversation between two parties, a user and a post's author. It holds
 * each side's id, nickname and portrait, a count, and the list of InquiryDetailMessageVO entries.
 * The bean is filled through setters after the implicit default constructor. The list field is
 * declared at the end of the class, which Java allows because methods may use fields regardless of
 * where they are declared.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 私信详情VO
 * <p/>
 */
public class InquiryDetailVO implements Serializable {

    private Integer userId;
    private String userNickName;
    private Integer publishUserId;
    private String publishUserNickName;
    /**
     * count is set on its own and is not derived from the size of inquiryDetailList.
     */
    private Integer count;
    private String userPortrait;
    private String publishUserPortrait;

    public Integer getCount() {
        return count;
    }

    /**
     * Returns the stored list reference itself, or null if it was never set.
     */
    public List<InquiryDetailMessageVO> getInquiryDetailList() {
        return inquiryDetailList;
    }

    public Integer getPublishUserId() {
        return publishUserId;
    }

    public String getPublishUserNickName() {
        return publishUserNickName;
    }

    public String getPublishUserPortrait() {
        return publishUserPortrait;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Stores the caller's list without copying, so messages added to it later appear here too.
     */
    public void setInquiryDetailList(List<InquiryDetailMessageVO> inquiryDetailList) {
        this.inquiryDetailList = inquiryDetailList;
    }

    public void setPublishUserId(Integer publishUserId) {
        this.publishUserId = publishUserId;
    }

    public void setPublishUserNickName(String publishUserNickName) {
        this.publishUserNickName = publishUserNickName;
    }

    public void setPublishUserPortrait(String publishUserPortrait) {
        this.publishUserPortrait = publishUserPortrait;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    //消息实体对象
    private List<InquiryDetailMessageVO> inquiryDetailList;
}
