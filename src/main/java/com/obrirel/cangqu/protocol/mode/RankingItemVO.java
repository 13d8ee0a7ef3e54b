/*
 * Serializable ranking entry with a user's nick name, portrait, numeric id, a value and a lift
 * number; each field is public and also reachable through a plain getter and setter that neither
 * check nor convert.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

public class RankingItemVO implements Serializable{
		//用户名字
		public String nickName;
		
		public int lift;
		//用户头像
		public String userPortrait;
		
		/**
		 * userId is an int here, while GetUserInfoUser keeps userId as a String, so matching the
		 * two needs a conversion.
		 */
		public int userId;
		//数值
		public int value;
		
		
		public int getLift() {
			return lift;
		}
		public String getNickName() {
			return nickName;
		}
		public int getUserId() {
			return userId;
		}
		public String getUserPortrait() {
			return userPortrait;
		}
		public int getValue() {
			return value;
		}
		public void setLift(int lift) {
			this.lift = lift;
		}
		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		public void setUserId(int userId) {
			this.userId = userId;
		}
		public void setUserPortrait(String userPortrait) {
			this.userPortrait = userPortrait;
		}
		public void setValue(int value) {
			this.value = value;
		}
		
		
		

}
