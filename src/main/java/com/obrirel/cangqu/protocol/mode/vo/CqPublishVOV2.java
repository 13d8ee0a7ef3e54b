/*
 * Carries one post as the client receives it: author details, content, counts, location,
 * timestamps, comments, labels, article, images and a liker summary, plus flags describing the
 * current viewer's relation to the post. It is a serializable bean with only the default
 * constructor, so it is filled entirely through setters, and list fields keep whatever reference
 * was set. Counts and flags are primitives that start at 0 or false, while boxed fields start
 * null. A reader can therefore tell an unset Integer from zero, but not an unset int.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import com.obrirel.cangqu.protocol.mode.CqCommentVO;
import com.obrirel.cangqu.protocol.mode.CqLabelVO;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子服务端 VO v2版本
 * <p>
 */
public class CqPublishVOV2 implements Serializable {


    /**
     * <p>
     * 公共属性
     * </p>
     */
    //内容
    private String description;

    //帖子发布人
    private Integer userId;
    /**
     * These author fields are set independently of userId, and nothing here keeps them matched to
     * that id.
     */
    private String nickName;
    private String userDesc;
    private String portraitUrl;
    /**
     * This is a primitive int, so an author whose rank was never set reads as 0.
     */
    private int userRank;

    //帖子ID
    private Integer publishId;

    //帖子发表时间
    private String createDatetime;

    //帖子被浏览次数
    private int viewCount;

    //帖子被点赞次数
    private int likeCount;

    //帖子被评论次数
    private int commentCount;

    //帖子发布地点
    private String location;

    //帖子显示时间
    private Long showTime;

    //帖子的评论列表
    private List<CqCommentVO> commentVOList;

    //当前用户是否收藏该条帖子
    private boolean isCollected;

    //当前用户是否点赞该条帖子
    private boolean isLiked;

    //当前用户是否已关注该条帖子的用户
    private boolean isFollowed;

    //当前用户是否可以关注该条帖子的用户
    private boolean canFollow;

    //当前用户是否已看过该帖子详情
    private boolean isViewed;

    /**
     * Like the viewer flags, this primitive boolean stays false until setHasUnReadInquiryMessage
     * runs; its only getter is isHasUnReadInquiryMessage.
     */
    private boolean hasUnReadInquiryMessage;
    /**
     * This is a primitive int, and no named constants are defined here, so 0 is both the default
     * and a value a caller could set.
     */
    private int type;


    //发布中发布文章
    private PublishArticleVO cqArticleVO;
    //发布中图片列表
    private List<String> pubImageUrl;
    //帖子相关的标签列表
    private List<CqLabelVO> cqLabelVOList;
    /**
     * A single label kept alongside cqLabelVOList. The two are set independently, and nothing
     * checks that this label appears in the list.
     */
    private CqLabelVO cqLabelVO;

    /**
     * This flag has two getters, getIsAlreadyInquiry and isAlreadyInquiry, that return the same
     * value.
     */
    private boolean isAlreadyInquiry;
    //已赞人数
    private Integer goodView;

    //已赞用户列表
    private List<GoodViewUserVo> goodViewUserList;

    public int getCommentCount() {
        return commentCount;
    }

    public List<CqCommentVO> getCommentVOList() {
        return commentVOList;
    }

    public PublishArticleVO getCqArticleVO() {
        return cqArticleVO;
    }

    public CqLabelVO getCqLabelVO() {
        return cqLabelVO;
    }

    public List<CqLabelVO> getCqLabelVOList() {
        return cqLabelVOList;
    }

    /**
     * The creation time is a String here while showTime is a Long, so the two times cannot be
     * compared without parsing.
     */
    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getDescription() {
        return description;
    }

    /**
     * goodView is a separate Integer, and this class does not derive it from the size of
     * goodViewUserList.
     */
    public Integer getGoodView() {
        return goodView;
    }

    public List<GoodViewUserVo> getGoodViewUserList() {
        return goodViewUserList;
    }

    /**
     * Under JavaBeans naming, getIsAlreadyInquiry exposes a property named isAlreadyInquiry, while
     * isAlreadyInquiry() exposes one named alreadyInquiry. A getter-based serializer may therefore
     * emit the value under both names. The same pairing holds for isCollected, isFollowed, isLiked
     * and isViewed.
     */
    public boolean getIsAlreadyInquiry() {
        return isAlreadyInquiry;
    }

    public boolean getIsCollected() {
        return isCollected;
    }

    public boolean getIsFollowed() {
        return isFollowed;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLocation() {
        return location;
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

    public Long getShowTime() {
        return showTime;
    }

    public int getType() {
        return type;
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

    public int getViewCount() {
        return viewCount;
    }

    public boolean isAlreadyInquiry() {
        return isAlreadyInquiry;
    }

    /**
     * canFollow has only this is-style getter, so its bean property is canFollow, unlike the
     * viewer flags that also have getIs forms.
     */
    public boolean isCanFollow() {
        return canFollow;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isHasUnReadInquiryMessage() {
        return hasUnReadInquiryMessage;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isViewed() {
        return isViewed;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Stores the caller's list without copying, as the other list setters do, so later changes to
     * that list show up in this post.
     */
    public void setCommentVOList(List<CqCommentVO> commentVOList) {
        this.commentVOList = commentVOList;
    }

    public void setCqArticleVO(PublishArticleVO cqArticleVO) {
        this.cqArticleVO = cqArticleVO;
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

    public void setGoodView(Integer goodView) {
        this.goodView = goodView;
    }

    public void setGoodViewUserList(List<GoodViewUserVo> goodViewUserList) {
        this.goodViewUserList = goodViewUserList;
    }

    public void setHasUnReadInquiryMessage(boolean hasUnReadInquiryMessage) {
        this.hasUnReadInquiryMessage = hasUnReadInquiryMessage;
    }

    /**
     * The setIs form pairs with getIsAlreadyInquiry to make a writable isAlreadyInquiry property.
     * The alreadyInquiry property from isAlreadyInquiry() has no setter.
     */
    public void setIsAlreadyInquiry(boolean isAlreadyInquiry) {
        this.isAlreadyInquiry = isAlreadyInquiry;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setIsViewed(boolean isViewed) {
        this.isViewed = isViewed;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public void setShowTime(Long showTime) {
        this.showTime = showTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
