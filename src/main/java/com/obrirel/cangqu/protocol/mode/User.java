/*
 * Holds one user's profile, counters, login credentials and asset balances as a serializable
 * model. Each cloneFrom method copies only some fields from a different server response or value
 * object and leaves the rest untouched, so successive calls merge data rather than reset it. Most
 * text getters return an empty string, a placeholder or "0.0" in place of null, while count
 * getters return the raw values. The interested-things string is derived from thingsInterested and
 * must be rebuilt whenever that list changes, which cloneFromGetUserInfoResponse does as its last
 * step.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentAssetVO;
import com.obrirel.cangqu.protocol.mode.vo.ThingsMap;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

	/**
	 * Identity codes; isExpert compares identity against the literal 2, which equals userExpert.
	 */
	public final static int userAdmin = 0;
	public final static int userNormal = 1;
	public final static int userExpert = 2;

	/**
	 * Gender codes read by getGenderStringId; any value other than userMale or userFemale,
	 * including userGenderUnknown, maps to the unknown label.
	 */
	public final static int userMale = 0;
	public final static int userFemale = 1;
	public final static int userGenderUnknown = 2;
	private String nickName;
	private String userSecret;
	private String portraitUrl;
	private String signature;
	private String location;
	private String publishCount;
	private String followCount;
	private String fansCount;
	private String viewCount;
	/**
	 * Returned by getExperience; stays 0 until a user-info response supplies it.
	 */
	private int scoreCount = 0;
	public List<ThingsMap> thingsInterested;
	private boolean isFollowed;
	/**
	 * Comma-joined names built from thingsInterested; only a non-null value replaces it, see
	 * setInterestedThingsString.
	 */
	private String interestedThingsString;
	public int questionAnswerCount;
	public int identificationCount;
	private List<String> latestImageUrlList;
	public List<String> CertificationList;  //用户认证说明
	private String userId;
	private String userKey;
	private String password;
	private String telephoneStr;
	private int loginType;
	private int identity;
	private String identityName;
	private String viewGoodCount;
	private String cqId;
	private int cqIdSetCount;
	private String isAllowSetHyId;
	private String totalIncome;//待收利息
	private String availableBalance;//可用余额
	private String totalAsset;//总资产
	private int userRank;//用户等级
	private int genderNumber; // gender stored as int
	private boolean isTodaySigned; //是否签到过
	private int shellCount; // 贝壳数量

	/**
	 * Copies only name, description, portrait and id; all other fields keep their previous values.
	 */
	public void cloneFromBlackListEntity(BlackListEntity blackList){
		nickName = blackList.logname;
		signature = blackList.desc;
		portraitUrl = blackList.portrait;
		userId = blackList.userId;
	}

	public void cloneFromGetUserInfoResponse(GetUserInfoResp rsp){
		identificationCount = rsp.resultMap.user.identificationCount;
		questionAnswerCount = rsp.resultMap.user.questionAnswerCount;
		genderNumber = rsp.resultMap.user.gender;
		userId = rsp.resultMap.user.userId;
		nickName = rsp.resultMap.user.nickName;
		portraitUrl = rsp.resultMap.user.portrait;
		signature = rsp.resultMap.user.desc;
		identity = rsp.resultMap.user.identity;
		identityName = rsp.resultMap.user.identityName;
		location = rsp.resultMap.user.location;
		publishCount = rsp.resultMap.user.publishCount;
		followCount = rsp.resultMap.user.followCount;
		fansCount = rsp.resultMap.user.fansCount;
		viewCount = rsp.resultMap.user.viewCount;
		latestImageUrlList = rsp.resultMap.user.latestImageUrlList;
		thingsInterested = rsp.resultMap.user.thingsInterested;
		CertificationList = rsp.resultMap.user.certificationList;
		isFollowed = rsp.resultMap.user.isFollowed;
		userRank = rsp.resultMap.user.userRank;
		viewGoodCount = rsp.resultMap.user.viewGoodCount;
		scoreCount = rsp.resultMap.user.scoreCount;
		// The server's cqName field becomes the cq id returned by getCqId.
		cqId = rsp.resultMap.user.cqName;
		cqIdSetCount = rsp.resultMap.user.cqIdSetCount;
		isTodaySigned = rsp.resultMap.user.isTodaySigned;
		shellCount = rsp.resultMap.user.shellCount;
		// Must run after thingsInterested is assigned above, otherwise the cached string would
		// still describe the previous list.
		setInterestedThingsString(createInterestedThingsString());
	}

	public void cloneFromNearbyUser(CqRecommendOrNearUserVO userVO){
		nickName = userVO.getLogname();
		portraitUrl = userVO.getPortrait();
		// The signature shows the distance, then the location, e.g. distance 350 and location Park
		// give "350m Park".
		signature = userVO.getDistanceInMeter() + "m " + userVO.getLocation();
		// Only the integer 1 counts as followed; 0 or any other value gives false.
		isFollowed = (userVO.getIsFollowed() == 1);
		userId = userVO.getUserId().toString();
	}

	public void cloneFromRegisterUserInfo(RegisterResp register){
		genderNumber = register.resultMap.user.gender;
		// The registration response calls this field hyId; it goes into the same cqId field the
		// other sources fill.
		cqId = register.resultMap.user.hyId;
		isAllowSetHyId = register.resultMap.user.isAllowSetHyId;
		nickName = register.resultMap.user.logname;
		portraitUrl = register.resultMap.user.portrait;
		userId = register.resultMap.user.userId;
		userKey = register.getUserKey();
		userSecret = register.getUserSecret();
		password = register.getEMChatPassword();
	}

	public void cloneFromSearchUserEntity(SearchUserVO searchUser){
		// A null argument leaves the object unchanged, so ViewPointUserListResp turns a null list
		// entry into a User with default fields.
		if(searchUser != null){
			nickName = searchUser.getNickName();
			signature = searchUser.getDesc();
			genderNumber = searchUser.getGender();
			isFollowed = searchUser.getIsFollowed();
			portraitUrl = searchUser.getPortrait();
			userId = searchUser.getUserId();
			userRank = searchUser.getUserRank();
		}
	}

	/**
	 * Joins each entry's thingName with commas and no trailing separator, e.g. names A, B, C give
	 * "A,B,C" and a lone A gives "A". A null or empty list gives an empty string, never null.
	 */
	public String createInterestedThingsString(){
		String temp = "";
		if (thingsInterested != null) {
			for (int j=0; j < thingsInterested.size(); j++) {
				temp += thingsInterested.get(j).thingName;
				if(j < thingsInterested.size()-1) {
					temp += ",";
				}
			}
		}
		return temp;
	}

	/**
	 * The balance, income and asset getters all return "0.0" for null, so display code always gets
	 * a numeric-looking string.
	 */
	public String getAvailableBalance() {
		if (availableBalance == null){
			return "0.0";
		}
		return availableBalance;
	}

	public List<String> getCertificationList() {
		return CertificationList;
	}

	/**
	 * Returns the first certification entry, or null when the list is null, empty or starts with
	 * null.
	 */
	public String getCertificationTitle(){
		if (CertificationList != null && !CertificationList.isEmpty() && CertificationList.get(0) != null){
			return CertificationList.get(0);
		}
		return null;
	}

	public String getCqId() {
		if (cqId == null){
			return "";
		}
		return cqId;
	}

	public int getCqIdSetCount() {
		return cqIdSetCount;
	}

	public int getExperience() {
		return scoreCount;
	}

	public String getFansCount() {
		return fansCount;
	}

	public String getFollowCount() {
		return followCount;
	}

	public int getGenderNumber(){
		return genderNumber;
	}

	/**
	 * Returns an Android string resource id, not text, e.g. genderNumber 1 yields
	 * R.string.gender_female and 5 yields R.string.gender_unknown.
	 */
	public int getGenderStringId(){
		switch (genderNumber){
			case (userMale):
				return R.string.gender_male;
			case (userFemale):
				return R.string.gender_female;
			default:
				return R.string.gender_unknown;
		}
	}

	public int getIdentificationCount() {
		return identificationCount;
	}

	public int getIdentity() {
		return identity;
	}

	public String getIdentityName() {
		if(identityName == null){
			return "";
		}
		return identityName;
	}

	/**
	 * Unlike the other text getters, this one writes the empty string back into the field when it
	 * was null.
	 */
	public String getInterestedThingsString() {
		if (interestedThingsString == null){
			interestedThingsString = "";
		}
		return interestedThingsString;
	}

	public List<String> getLatestImageUrlList() {
		return latestImageUrlList;
	}

	public String getLocation() {
		if(location == null){
			return "";
		}
		return location;
	}

	public int getLoginType() {
		return loginType;
	}

	public String getNickName() {
		if (nickName == null){
			return "";
		}
		return nickName;
	}

	public String getPassword() {
		return password;
	}

	public String getPortraitUrl() {
		if(portraitUrl == null){
			return "";
		}
		return portraitUrl;
	}

	public String getPublishCount() {
		return publishCount;
	}

	public int getQuestionAnswerCount() {
		return questionAnswerCount;

	}

	public int getShellCount(){
		return shellCount;
	}

	/**
	 * A null signature is shown as a fixed placeholder text rather than an empty string.
	 */
	public String getSignature() {
		if (signature == null){
			return "无";
		}
		return signature;
	}

	public String getTelephoneStr() {
		return telephoneStr;
	}

	public String getTotalAsset() {
		if (totalAsset == null){
			return "0.0";
		}
		return totalAsset;
	}

	public String getTotalIncome() {
		if (totalIncome == null){
			return "0.0";
		}
		return totalIncome;
	}

	public String getUserId() {
		if(userId == null){
			return "";
		}
		return userId;
	}

	public String getUserKey() {
		if (userKey == null){
			return "";
		}
		return userKey;
	}

	public int getUserRank() {
		return userRank;
	}

	public String getUserSecret() {
		return userSecret;
	}

	public String getViewCount(){
		return viewCount;
	}

	public String getViewGoodCount() {
		if (viewGoodCount == null){
			return "";
		}
		return viewGoodCount;
	}

	/**
	 * True for any non-empty list, even one whose first entry is null, so getCertificationTitle
	 * can still return null after this returns true.
	 */
	public boolean hasCertificationTitle(){
		return CertificationList != null && !CertificationList.isEmpty();
	}

	public boolean isExpert() {
		return identity == 2;
	}

	public boolean isFollowed() {
		return isFollowed;
	}

	public boolean isTodaySigned() {
		return isTodaySigned;
	}

	public void setAvailableBalance(String balance) {
		this.availableBalance = balance;
	}

	public void setCqId(String cqId) {
		this.cqId = cqId;
	}

	public void setCqIdSetCount(int cqIdSetCount) {
		this.cqIdSetCount = cqIdSetCount;
	}

	public void setFollowed(boolean isFollowed){
		this.isFollowed = isFollowed;
	}

	public void setGender(int gender){
		this.genderNumber = gender;
	}

	public void setIdentity(int identity) {
		this.identity = identity;
	}

	/**
	 * Null is ignored and the previous string is kept.
	 */
	public void setInterestedThingsString(String interestedThingsString) {
		if(interestedThingsString != null){
			this.interestedThingsString = interestedThingsString;
		}
	}
	public void setIsTodaySigned(boolean isTodaySigned) {
		this.isTodaySigned = isTodaySigned;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPortraitUrl(String portraitUrl) {
		this.portraitUrl = portraitUrl;
	}
	public void setShellCount(int shellCount){
		this.shellCount = shellCount;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setTelephoneStr(String telephoneStr) {
		this.telephoneStr = telephoneStr;
	}
	public void setTotalAsset(String asset) {
		this.totalAsset = asset;
	}
	public void setTotalIncome(String income) {
		this.totalIncome = income;
	}

	/**
	 * Overwrites all three asset fields; a null from the value object makes the matching getter
	 * fall back to "0.0". Pending income is stored as totalIncome.
	 */
	public void setUserAsset(CqInvestmentAssetVO cqInvestmentAssetVO) {
		this.totalAsset = cqInvestmentAssetVO.getTotalAsset();
		this.availableBalance = cqInvestmentAssetVO.getAvailableBalance();
		this.totalIncome = cqInvestmentAssetVO.getPendingIncome();
	}
}
