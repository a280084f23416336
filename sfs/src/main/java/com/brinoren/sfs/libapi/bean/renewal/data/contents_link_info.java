/*
 * Serializable bean for a link to contents from JSON: an id, a kind, a label and a thumbnail URL,
 * with getters and setters only.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の contents_link_info.
 */
public class contents_link_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null stays apart from 0.
	 */
	private Integer contents_id;
	/**
	 * Boxed Integer; the allowed kinds are not checked here.
	 */
	private Integer contents_kind;
	private String contents_label;
	/**
	 * Stored as given, with no URL checks.
	 */
	private String thumbnail_url;

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getContents_kind() {
		return contents_kind;
	}

	public void setContents_kind(Integer contents_kind) {
		this.contents_kind = contents_kind;
	}

	public String getContents_label() {
		return contents_label;
	}

	public void setContents_label(String contents_label) {
		this.contents_label = contents_label;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}
}
