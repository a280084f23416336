/*
 * Serializable bean for a badge JSON object with an id, an image URL string and a caption.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の badge_info.
 */
public class badge_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so a missing badge_id reads as 0 instead of null.
	 */
	private int badge_id;
	private String badge_url;
	private String caption;

	public int getBadge_id() {
		return badge_id;
	}

	public void setBadge_id(int badge_id) {
		this.badge_id = badge_id;
	}

	public String getBadge_url() {
		return badge_url;
	}

	public void setBadge_url(String badge_url) {
		this.badge_url = badge_url;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}
}
