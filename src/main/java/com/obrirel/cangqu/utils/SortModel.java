/*
 * Holds one contact row for SortAdapter: its display name, the sort letters whose first character
 * picks its group, its portrait address, and the user id passed to the chat screen.
 */
package com.obrirel.cangqu.utils;

public class SortModel {

	private String name; // 对象名称
	private String sortLetters;
	private String protairt;
	private int userId;

	public String getName() {
		return name;
	}

	public String getProtairt() {
		return protairt;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public int getUserId() {
		return userId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProtairt(String protairt) {
		this.protairt = protairt;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
