/*
 * Serializable holder for access credentials: a key id, a key secret, a security token, an access
 * type and two expiry values. Each field is private and reached through one getter and one setter
 * that neither check nor convert, so the values, including the units of expiration and
 * expirationDate, stay exactly as they were set.
 */
package com.obrirel.cangqu.protocol.mode;

import java.io.Serializable;

public class OssVo implements Serializable {

	private String accessKeyId;
	private String accessKeySecret;
	private int accessType;
	/**
	 * Both expiry fields are longs stored as received; nothing in this class relates one to the
	 * other.
	 */
	private long expiration;
	private long expirationDate;
	private String securityToken;

	public String getAccessKeyId() {
		return accessKeyId;
	}

	public String getAccessKeySecret() {
		return accessKeySecret;
	}

	public int getAccessType() {
		return accessType;
	}

	public long getExpiration() {
		return expiration;
	}

	public long getExpirationDate() {
		return expirationDate;
	}

	public String getSecurityToken() {
		return securityToken;
	}

	public void setAccessKeyId(String accessKeyId) {
		this.accessKeyId = accessKeyId;
	}

	public void setAccessKeySecret(String accessKeySecret) {
		this.accessKeySecret = accessKeySecret;
	}

	public void setAccessType(int accessType) {
		this.accessType = accessType;
	}

	public void setExpiration(long expiration) {
		this.expiration = expiration;
	}

	public void setExpirationDate(long expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

}
