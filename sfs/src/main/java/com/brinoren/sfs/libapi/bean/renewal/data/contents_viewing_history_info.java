/*
 * Serializable bean for one viewing history entry from JSON: a composed contents id and title, a
 * contents kind, an image URL, the insert date and a title.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の contents_viewing_history_info.
 */
public class contents_viewing_history_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null stays apart from 0.
	 */
	private Integer composed_contents_id;
	private String composed_title;
	/**
	 * Boxed, so a missing kind is null rather than 0.
	 */
	private Integer contents_kind;
	private String image_url;
	/**
	 * Raw text; no date parsing or ordering is done in this bean.
	 */
	private String insert_date;
	private String title;

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public String getComposed_title() {
		return composed_title;
	}

	public void setComposed_title(String composed_title) {
		this.composed_title = composed_title;
	}

	public Integer getContents_kind() {
		return contents_kind;
	}

	public void setContents_kind(Integer contents_kind) {
		this.contents_kind = contents_kind;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getInsert_date() {
		return insert_date;
	}

	public void setInsert_date(String insert_date) {
		this.insert_date = insert_date;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
