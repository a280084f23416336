/*
 * Describes one user as an icon, nickname, profile text, membership number and two boxed flags,
 * plus a nested collection_info object. feed_info uses arrays of these for its comment and iine
 * user lists.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の user_info.
 */
public class user_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The field and its type share the name collection_info. In type positions the name resolves
	 * to the class, so the declaration compiles.
	 */
	private collection_info collection_info;
	private Integer favorite_selected;
	private String icon;
	/**
	 * Boxed like owner and favorite_selected: an unset value reads null, and unboxing that null
	 * throws NullPointerException.
	 */
	private Integer membership_number;
	private String nickname;
	private Integer owner;
	private String profile;

	public collection_info getCollection_info() {
		return collection_info;
	}

	public void setCollection_info(collection_info collection_info) {
		this.collection_info = collection_info;
	}

	public Integer getFavorite_selected() {
		return favorite_selected;
	}

	public void setFavorite_selected(Integer favorite_selected) {
		this.favorite_selected = favorite_selected;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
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

	public Integer getOwner() {
		return owner;
	}

	public void setOwner(Integer owner) {
		this.owner = owner;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}
}
