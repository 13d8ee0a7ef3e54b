/*
 * Carries one published item as a serializable bean. It holds the item's id, description, images,
 * location, view and comment counts, good and bad view tallies, labels, comments and the users who
 * gave a good view. It also holds the publishing user's login name, nickname, portrait,
 * description, id and rank, plus boolean flags such as isFollowed, isCollected, isViewed and
 * canFollow. Getters and setters store and return fields directly with no checks. A few fields
 * start with defaults so that a fresh object reads sensibly before any setter runs.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.GoodViewUserVo;

import java.io.Serializable;
import java.util.List;

public class CqPublishVO implements Serializable {

    private boolean canFollow;
    private boolean isAlreadyInquiry;
    private boolean hasUnReadInquiryMessage;
    /**
     * These boxed counts have no default: commentCount, expertAdviceCount and viewCount stay null
     * until set.
     */
    private Integer commentCount;
    private List<CqCommentVO> commentVOList;
    /**
     * Starts as a new empty CqLabelVO rather than null, so getCqLabelVO returns a usable object
     * until setCqLabelVO replaces it; that setter can also set null.
     */
    private CqLabelVO cqLabelVO = new CqLabelVO();
    private List<CqLabelVO> cqLabelVOList;
    private List<GoodViewUserVo> goodViewUserList;
    private String createDatetime;
    private String description;
    private Integer expertAdviceCount;
    /**
     * goodView and badView start at 0 rather than null, so arithmetic on them right after
     * construction does not fail on unboxing.
     */
    private Integer goodView = new Integer(0);
    private Integer badView = new Integer(0) ;
    private boolean isCollected;
    private boolean isFollowed;
    private boolean isViewed;
    private String location;
    private List<String> pubImageUrl;
    /**
     * Starts at -1 rather than null, so an id that was never set reads as -1.
     */
    private Integer publishId = new Integer(-1);
    private Integer viewCount;

    private String logname;
    private String nickName;
    private String portraitUrl;
    private String userDesc;
    private Integer userId;
    private int userRank;

     public Integer getBadView() {
        return badView;
    }

    /**
     * Most boolean getters here use a get prefix, such as getCanFollow and getIsCollected.
     * isAlreadyInquiry and isHasUnReadInquiryMessage use an is prefix instead.
     */
    public boolean getCanFollow() {
        return canFollow;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public List<CqCommentVO> getCommentVOList() {
        return commentVOList;
    }

    public CqLabelVO getCqLabelVO() {
        return cqLabelVO;
    }

    public List<CqLabelVO> getCqLabelVOList() {
        return cqLabelVOList;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getDescription() {
        return description;
    }

    public Integer getExpertAdviceCount() {
        return expertAdviceCount;
    }

    public Integer getGoodView() {
        return goodView;
    }

    public List<GoodViewUserVo> getGoodViewUserList(){
        return goodViewUserList;
    }

    public boolean getIsCollected() {
        return isCollected;
    }

    public boolean getIsFollowed() {
        return isFollowed;
    }

    public boolean getIsViewed() {
        return isViewed;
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

    public List<String> getPubImageUrl() {
        return pubImageUrl;
    }

    public Integer getPublishId() {
        return publishId;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public Integer getUserId() {
        return userId;
    }

    public int getUserRank() {
        return userRank;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public boolean isAlreadyInquiry() {
        return isAlreadyInquiry;
    }

    public boolean isHasUnReadInquiryMessage() {
        return hasUnReadInquiryMessage;
    }

    public void setBadView(Integer badView) {
        this.badView = badView;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentVOList(List<CqCommentVO> commentVOList) {
        this.commentVOList = commentVOList;
    }

    public void setCqLabelVO(CqLabelVO cqLabelVO) {
        this.cqLabelVO = cqLabelVO;
    }

    public void setCqLabelVOList(List<CqLabelVO> cqLabelVOList) {
        this.cqLabelVOList = cqLabelVOList;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpertAdviceCount(Integer expertAdviceCount) {
        this.expertAdviceCount = expertAdviceCount;
    }

    public void setGoodView(Integer goodView) {
        this.goodView = goodView;
    }

    public void setGoodViewUserList(List<GoodViewUserVo> goodViewUserList){
        this.goodViewUserList = goodViewUserList;
    }

    public void setHasUnReadInquiryMessage(boolean hasUnReadInquiryMessage) {
        this.hasUnReadInquiryMessage = hasUnReadInquiryMessage;
    }

    public void setIsAlreadyInquiry(boolean isAlreadyInquiry) {
        this.isAlreadyInquiry = isAlreadyInquiry;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * Takes a Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException; setIsViewed behaves the same way.
     */
    public void setIsFollowed(Boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setIsViewed(Boolean isViewed) {
        this.isViewed = isViewed;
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

    public void setPubImageUrl(List<String> pubImageUrl) {
        this.pubImageUrl = pubImageUrl;
    }

    public void setPublishId(Integer publishId) {
        this.publishId = publishId;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
