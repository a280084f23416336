/*
 * A user_info subtype whose constructors fill in the nickname, membership number and icon, either
 * from separate values or from another user_info.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.data;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;

public class UserData extends user_info {

	public  UserData() {
	}

	public UserData(String nick_name, int membership_number, String icon_url) {
		this.setNickname(nick_name);
		this.setMembership_number(membership_number);
		this.setIcon(icon_url);
	}
	/**
	 * Copies only those three fields from data. A null data throws NullPointerException.
	 */
	public UserData(user_info data) {
		this.setNickname(data.getNickname());
		this.setMembership_number(data.getMembership_number());
		this.setIcon(data.getIcon());
	}
}
