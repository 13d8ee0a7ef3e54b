/*
 * Converts the followed-user list in a response into CqRecommendOrNearUserVO items, field by
 * field, and exposes the int minId as text. isVaildData and successButNoData handle a null
 * resultMap. The list conversion and getMinId dereference resultMap, and the conversion also its
 * followUserList, so both must be set.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 获取我关注用户的动态返回结果
 */
public class DynamicUserResp {
    public int resultCode;//返回码
    public String message;
    public DyanmicFollowUser resultMap;

    /**
     * Builds a new list in the same order as followUserList. Each item copies its fields one to
     * one, except the follow flag, which becomes the int 1 or 0. An empty source gives an empty
     * list.
     */
    public List<CqRecommendOrNearUserVO> getDynamicFollowUserList() {
        List<CqRecommendOrNearUserVO> list = new ArrayList<>();

        for (int i = 0; i < resultMap.followUserList.size(); i++) {
            CqFollowVO cqFollowVO = resultMap.followUserList.get(i);
            CqRecommendOrNearUserVO cqRecommendOrNearUserVO = new CqRecommendOrNearUserVO();

            cqRecommendOrNearUserVO.setDesc(cqFollowVO.getDesc());
            cqRecommendOrNearUserVO.setGender(cqFollowVO.getGender());

            if (cqFollowVO.getIsFollowed()) {
                cqRecommendOrNearUserVO.setIsFollowed(1);
            } else {
                cqRecommendOrNearUserVO.setIsFollowed(0);
            }

            cqRecommendOrNearUserVO.setLatitude(cqFollowVO.getLatitude());
            cqRecommendOrNearUserVO.setLocation(cqFollowVO.getLocation());
            cqRecommendOrNearUserVO.setLogname(cqFollowVO.getLogname());
            cqRecommendOrNearUserVO.setLongitude(cqFollowVO.getLongitude());
            cqRecommendOrNearUserVO.setPortrait(cqFollowVO.getPortrait());
            cqRecommendOrNearUserVO.setSimplePublishList(cqFollowVO.getSimplePublishList());
            cqRecommendOrNearUserVO.setUserId(cqFollowVO.getUserId());
            cqRecommendOrNearUserVO.setUserRank(cqFollowVO.getUserRank());

            list.add(cqRecommendOrNearUserVO);
        }

        return list;
    }

    public String getMinId() {
        // Appending an empty string turns the int into text; for example, a minId of 37 gives
        // "37".
        return resultMap.minId + "";
    }

    public boolean isVaildData() {
        return resultCode == 0 && resultMap != null && resultMap.followUserList != null;
    }

    public boolean successButNoData() {
        return resultCode == 0 && (resultMap == null || resultMap.followUserList == null || resultMap.followUserList.isEmpty());
    }
}
