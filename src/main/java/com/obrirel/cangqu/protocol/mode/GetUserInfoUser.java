/*
 * Plain field holder for one user's profile, carried inside GetUserResultMap. GetUserInfoResp
 * reads userId, nickName, portrait, latestImageUrlList and cqLabelVOList from it.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.ThingsMap;

import java.util.List;

class GetUserInfoUser {
	public String cqName;
	public String desc;
	public String nickName;
	public String location;
	public int gender;
	public int cqIdSetCount;
	public int userRank;
	public int identity;
	public String identityName;
	public String userId;
	public String logname;
	public int shellCount;
	public int scoreCount;
	public int questionAnswerCount;
	public boolean isFollowed;
	public boolean isTodaySigned;
	/**
	 * The counters from here down to viewGoodCount are strings, unlike the int counts above, so
	 * numeric use needs parsing.
	 */
	public String followCount; // 关注数
	public String fansCount; // 粉丝数
	public String publishCount; // 发布数
	public String viewCount; // 足迹数
	public String viewGoodCount; // 好文数
	public String portrait;

	/**
	 * 认证列表
	 */
	public List<String> certificationList;

	/**
	 * 感兴趣事物
	 */
	public List<ThingsMap> thingsInterested;

	/**
	 * 鉴定数
	 */
	public int identificationCount;

	/**
	 * 使用者近期发布的图片
	 */
	public List<String> latestImageUrlList;

	/**
	 * 标签列表
	 */
	public List<CqLabelVO> cqLabelVOList;

}
