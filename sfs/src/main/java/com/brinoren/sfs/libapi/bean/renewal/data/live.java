/*
 * Holds one live-delivery listing as independent strings and boxed integers, with no parsing or
 * checks in its accessors. The start and end dates and the status text are plain strings, so
 * nothing here orders the dates or keeps the status in step with them. Every numeric field is an
 * Integer and reads null when never set.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の live.
 */
public class live implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer contents_id;
	private String delivery_end_date;
	private String delivery_start_date;
	private String delivery_status_text;
	/**
	 * Boxed flag: an unset value is null, and unboxing that null throws NullPointerException.
	 */
	private Integer free_flg;
	private String thumbnail_url;
	private String title;
	private Integer viewing_type;

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public String getDelivery_end_date() {
		return delivery_end_date;
	}

	public void setDelivery_end_date(String delivery_end_date) {
		this.delivery_end_date = delivery_end_date;
	}

	public String getDelivery_start_date() {
		return delivery_start_date;
	}

	public void setDelivery_start_date(String delivery_start_date) {
		this.delivery_start_date = delivery_start_date;
	}

	public String getDelivery_status_text() {
		return delivery_status_text;
	}

	public void setDelivery_status_text(String delivery_status_text) {
		this.delivery_status_text = delivery_status_text;
	}

	public Integer getFree_flg() {
		return free_flg;
	}

	public void setFree_flg(Integer free_flg) {
		this.free_flg = free_flg;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getViewing_type() {
		return viewing_type;
	}

	public void setViewing_type(Integer viewing_type) {
		this.viewing_type = viewing_type;
	}
}
