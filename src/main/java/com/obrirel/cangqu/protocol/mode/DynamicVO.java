/*
 * One activity-feed entry: a user, an update time, a dynamicType and several lists, with the class
 * constants giving the values dynamicType can take. No method ties the type to a particular list.
 * All fields are private wrappers or lists, so any unset value is null.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

/**
 *
 * [我关注用户动态VO]
 */
public class DynamicVO {
    /*用户创建了标签 */
    public final static int createLabelType = 2;
    /*看过例作品*/
    public final static int lookGoodType = 1;
    /*关注用户有新的动态*/
    public final static int followUserType = 0;
    /**
     * The constants are declared out of numeric order; together they cover the values 0 to 3.
     */
    public final static int subscribeLabelType = 3;//用户订阅标签

    /**
     * count is stored separately from the label lists, so it need not equal their sizes; nothing
     * here keeps them in step.
     */
    private Integer count;//创建标签或订阅标签数量
    private List<CqLabelVO> createdLabelInfoList;//创建的标签
    /**
     * dynamicType is an Integer, so comparing it with == against one of the int constants unboxes
     * it and throws if it is null.
     */
    private Integer dynamicType;//动态类型，0表示：关注用户有新的动态、1表示： 看过例作品、2表示：创建的标签  3:订阅标签
    private List<CqFollowVO> newFollowUserInfoList;//当前用户（登录人）关注的新用户
    private String nickName;//用户名称
    private String portraitUrl;//用户头像
    private List<CqLabelVO> subscribedLabelInfoList;//订阅的标签
    /**
     * This is a Long, while DynamicResultMap keeps its updateDateTime as a String, so code moving
     * a value between the two has to convert it.
     */
    private Long updateDateTime;//最近更新时间
    private Integer userId;//用户id
    private List<CqSimplePublishVO> viewGoodPublishInfoList;//作品列表

    public Integer getCount() {
        return count;
    }

    /**
     * The list getters return the stored references, so edits made through them change this
     * object.
     */
    public List<CqLabelVO> getCreatedLabelInfoList() {
        return createdLabelInfoList;
    }

    public Integer getDynamicType() {
        return dynamicType;
    }

    public List<CqFollowVO> getNewFollowUserInfoList() {
        return newFollowUserInfoList;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public List<CqLabelVO> getSubscribedLabelInfoList() {
        return subscribedLabelInfoList;
    }

    public Long getUpdateDateTime() {
        return updateDateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public List<CqSimplePublishVO> getViewGoodPublishInfoList() {
        return viewGoodPublishInfoList;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreatedLabelInfoList(List<CqLabelVO> createdLabelInfoList) {
        this.createdLabelInfoList = createdLabelInfoList;
    }

    public void setDynamicType(Integer dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setNewFollowUserInfoList(List<CqFollowVO> newFollowUserInfoList) {
        this.newFollowUserInfoList = newFollowUserInfoList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setSubscribedLabelInfoList(List<CqLabelVO> subscribedLabelInfoList) {
        this.subscribedLabelInfoList = subscribedLabelInfoList;
    }

    public void setUpdateDateTime(Long updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setViewGoodPublishInfoList(List<CqSimplePublishVO> viewGoodPublishInfoList) {
        this.viewGoodPublishInfoList = viewGoodPublishInfoList;
    }


}
