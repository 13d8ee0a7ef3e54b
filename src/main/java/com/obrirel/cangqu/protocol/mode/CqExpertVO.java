/*
 * Serializable bean for an expert entry with ids, names, portrait URL, a view count and a viewed
 * flag. Each field is boxed or a reference with a plain getter and setter pair, so any may be null
 * until set.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

public class CqExpertVO implements Serializable{

	private  Integer expertId ;

	private  Integer identity ;
	
	private  String logname ;
	
	private  String nickName ;
	
	private  String expertPortraitUrl ;
	
	/**
	 * Boxed, so unboxing an unset count into an int throws NullPointerException.
	 */
	private  Integer viewCount ;
	
	/**
	 * Kept as an Integer rather than a boolean; this class puts no limit on its values and offers
	 * no boolean view of it.
	 */
	private  Integer isViewed ;
	


	public  void setExpertId(Integer expertId){
		this.expertId = expertId ;
	}
	public  Integer getExpertId(){
		return this.expertId ;
	}


	public  void setIdentity(Integer identity){
		this.identity = identity ;
	}
	public  Integer getIdentity(){
		return this.identity ;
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
	
	
	public  void setExpertPortraitUrl(String expertPortraitUrl){
		this.expertPortraitUrl = expertPortraitUrl ;
	}
	public  String getExpertPortraitUrl(){
		return this.expertPortraitUrl ;
	}
	
	
	public  void setViewCount(Integer viewCount){
		this.viewCount = viewCount ;
	}
	public  Integer getViewCount(){
		return this.viewCount ;
	}
	
	
	public  void setIsViewed(Integer isViewed){
		this.isViewed = isViewed ;
	}
	public  Integer getIsViewed(){
		return this.isViewed ;
	}



}
