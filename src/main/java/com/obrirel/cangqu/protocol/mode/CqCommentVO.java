/*
 * Serializable bean for a comment on a published post, holding the author, a second user record in
 * the to- fields, body and time, a reply flag, follow state, rank and identity values, and
 * certification and image URL lists. Accessors are plain reads and writes, except that
 * getIsReplyBool turns the Integer reply flag into a boolean by comparing it with 1, and
 * setIdentity unboxes its Integer argument into a primitive field.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;
import java.util.List;

public class CqCommentVO implements Serializable{

	/**
	 * Ids and type are boxed Integers, so each may be null until set, and comparing two of them
	 * with == checks identity rather than value.
	 */
	private  Integer commentId ;

	private  Integer publishId ;

	private  Integer publishOwnerUserId ;

	private  Integer type ;

	private  Integer userId ;

	private  String logname ;

	private  String nickName ;

	private  String portraitUrl ;

	/**
	 * The to- fields form a second user record beside userId, logname, nickName and portraitUrl;
	 * nothing here keeps the two in step or requires the to- fields to be set.
	 */
	private  Integer toUserId ;

	private  String toLogname ;

	private  String toNickName ;

	private  String toPortraitUrl ;
	
	private  String commentBody ;

	/**
	 * Kept as a plain String; no parsing or format check happens here.
	 */
	private  String commentTime ;

	/**
	 * Defaults to 0 so getIsReplyBool returns false on a fresh object instead of throwing;
	 * setIsReplay(null) would make it throw NullPointerException.
	 */
	private  Integer isReplay = new Integer(0);
	

	/**
	 * Primitive, so it reads false until setFollowed is called; its accessor pair is getIsFollowed
	 * and setFollowed.
	 */
	private boolean isFollowed;

	/**
	 * Primitive int with a getter and no setter in this class; it reads 0 unless assigned another
	 * way.
	 */
	private int userRank;
	
	//经验等级+4个
	private String identityName; 
	private int identity;
	
	// 出现在精品收藏里的评论
	private List<String> publishImageUrlList;
    

	//认证名称列表
	private List<String> certificationList;
	


	/**
	 * @return the certificationList
	 */
	public List<String> getCertificationList() {
		return certificationList;
	}

	/**
	 * @return the publishImageUrlList
	 */
	public List<String> getPublishImageUrlList() {
		return publishImageUrlList;
	}
	/**
	 * @param publishImageUrlList the publishImageUrlList to set
	 */
	public void setPublishImageUrlList(List<String> publishImageUrlList) {
		// Keeps the caller's list reference without copying, so later edits to that list change
		// this object.
		this.publishImageUrlList = publishImageUrlList;
	}
	/**
	 * @param certificationList the certificationList to set
	 */
	public void setCertificationList(List<String> certificationList) {
		// Same as the image list: the reference is stored as is, not copied.
		this.certificationList = certificationList;
	}

	/**
	 * @return the userRank
	 */
	public int getUserRank() {
		return userRank;
	}

	/**
	 * @return the identity
	 */
	public int getIdentity() {
		return identity;
	}

	/**
	 * @return the isFollowed
	 */
	public boolean getIsFollowed() {
		return isFollowed;
	}

	/**
	 * @param isFollowed the isFollowed to set
	 */
	public void setFollowed(boolean isFollowed) {
		this.isFollowed = isFollowed;
	}

	/**
	 * @return the identityName
	 */
	public String getIdentityName() {
		return identityName;
	}

	/**
	 * @param identityName the identityName to set
	 */
	public void setIdentityName(String identityName) {
		this.identityName = identityName;
	}

	/**
	 * @param identity the identity to set
	 */
	public void setIdentity(Integer identity) {
		// The field is a primitive int, so passing null unboxes and throws NullPointerException.
		this.identity = identity;
	}

	public  void setUserId(Integer userId){
		this.userId = userId ;
	}
	public  Integer getUserId(){
		return this.userId ;
	}


	public  void setCommentId(Integer commentId){
		this.commentId = commentId ;
	}
	public  Integer getCommentId(){
		return this.commentId ;
	}


	public  void setPublishId(Integer publishId){
		this.publishId = publishId ;
	}
	public  Integer getPublishId(){
		return this.publishId ;
	}

	
	public  void setPublishOwnerUserId(Integer publishOwnerUserId){
		this.publishOwnerUserId = publishOwnerUserId ;
	}
	public  Integer getPublishOwnerUserId(){
		return this.publishOwnerUserId ;
	}


	public  void setType(Integer type){
		this.type = type ;
	}
	public  Integer getType(){
		return this.type ;
	}
	
	public  void setLogname(String logname){
		this.logname = logname ;
	}
	public  String getLogname(){
		return this.logname ;
	}


	public  void setNickName(String nickName){
		this.nickName = nickName ;
	}
	public  String getNickName(){
		return this.nickName ;
	}


	public  void setPortraitUrl(String portraitUrl){
		this.portraitUrl = portraitUrl ;
	}
	public  String getPortraitUrl(){
		return this.portraitUrl ;
	}


	public  void setToUserId(Integer toUserId){
		this.toUserId = toUserId ;
	}
	public  Integer getToUserId(){
		return this.toUserId ;
	}
	
	
	public  void setToLogname(String toLogname){
		this.toLogname = toLogname ;
	}
	public  String getToLogname(){
		return this.toLogname ;
	}


	public  void setToNickName(String toNickName){
		this.toNickName = toNickName ;
	}
	public  String getToNickName(){
		return this.toNickName ;
	}


	public  void setToPortraitUrl(String toPortraitUrl){
		this.toPortraitUrl = toPortraitUrl ;
	}
	public  String getToPortraitUrl(){
		return this.toPortraitUrl ;
	}


	public  void setCommentBody(String commentBody){
		this.commentBody = commentBody ;
	}
	public  String getCommentBody(){
		return this.commentBody ;
	}


	public  void setCommentTime(String commentTime){
		this.commentTime = commentTime ;
	}
	public  String getCommentTime(){
		return this.commentTime ;
	}


	public  void setIsReplay(Integer isReplay){
		this.isReplay = isReplay ;
	}
	public  Integer getIsReplay(){
		return this.isReplay ;
	}

	/**
	 * True only when isReplay equals 1, so 0 or 2 both give false; equals compares values, so
	 * which Integer instance is stored does not matter.
	 */
	public boolean getIsReplyBool(){
		return isReplay.equals(1) ? true : false;
	}

}
