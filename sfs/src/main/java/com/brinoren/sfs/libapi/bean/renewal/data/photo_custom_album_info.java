/*
 * Describes one custom album as a caption, title, image URL, icon, nickname and update date, plus
 * two boxed integer fields, with no logic in the accessors.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の photo_custom_album_info.
 */
public class photo_custom_album_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String caption;
	private Integer custom_album_id;
	private String icon;
	private String image_url;
	private String nickname;
	/**
	 * Boxed, so an unset value reads null. thumbnail_info has a field with the same name and type,
	 * but nothing here links the two.
	 */
	private Integer thumbnail_kind;
	private String title;
	/**
	 * Kept as a string, so sorting albums by it compares text rather than dates unless the caller
	 * parses it first.
	 */
	private String update_date;

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public Integer getCustom_album_id() {
		return custom_album_id;
	}

	public void setCustom_album_id(Integer custom_album_id) {
		this.custom_album_id = custom_album_id;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Integer getThumbnail_kind() {
		return thumbnail_kind;
	}

	public void setThumbnail_kind(Integer thumbnail_kind) {
		this.thumbnail_kind = thumbnail_kind;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUpdate_date() {
		return update_date;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}
}
