/*
 * Describes one thumbnail tied to an attachment by id and kind, with its own id and kind and a
 * thumbnail string. Every number is boxed and reads null when unset, and feed_info holds an array
 * of these.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の thumbnail_info.
 */
public class thumbnail_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer attachment_id;
	private Integer attachment_kind;
	/**
	 * Kept as given; the accessors neither trim nor validate it.
	 */
	private String thumbnail;
	private Integer thumbnail_id;
	private Integer thumbnail_kind;

	public Integer getAttachment_id() {
		return attachment_id;
	}

	public void setAttachment_id(Integer attachment_id) {
		this.attachment_id = attachment_id;
	}

	public Integer getAttachment_kind() {
		return attachment_kind;
	}

	public void setAttachment_kind(Integer attachment_kind) {
		this.attachment_kind = attachment_kind;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public Integer getThumbnail_id() {
		return thumbnail_id;
	}

	public void setThumbnail_id(Integer thumbnail_id) {
		this.thumbnail_id = thumbnail_id;
	}

	public Integer getThumbnail_kind() {
		return thumbnail_kind;
	}

	public void setThumbnail_kind(Integer thumbnail_kind) {
		this.thumbnail_kind = thumbnail_kind;
	}
}
