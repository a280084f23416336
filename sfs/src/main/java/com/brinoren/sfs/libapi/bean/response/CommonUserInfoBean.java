/*
 * Plain holder for a user's icon, nickname, membership id and membership number; the two numbers
 * are Integer, so unset ones read as null rather than 0, and callers that unbox them must check
 * for null first.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * JSON の CommonUserInfoBean.
 */
public class CommonUserInfoBean {

	private String icon;
	private Integer membership_id;
	private Integer membership_number;
	private String nickname;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Integer getMembership_id() {
		return membership_id;
	}

	public void setMembership_id(Integer membership_id) {
		this.membership_id = membership_id;
	}

	public Integer getMembership_number() {
		return membership_number;
	}

	public void setMembership_number(Integer membership_number) {
		this.membership_number = membership_number;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
