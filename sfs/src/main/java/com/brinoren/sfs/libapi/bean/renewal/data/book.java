/*
 * Serializable bean for one book entry of a JSON list, used as the element type of book_info's
 * array; it has getters and setters only.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の book.
 */
public class book implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bseries_title;
	private String composed_info;
	/**
	 * Boxed, so an entry without an id holds null.
	 */
	private Integer contents_id;
	/**
	 * Flags stay boxed Integers and nothing here maps them to booleans, so a null flag must be
	 * checked before unboxing.
	 */
	private Integer free_flg;
	private String image_small_url;
	/**
	 * A ready-made label string, not a number, so no price arithmetic is possible from this bean.
	 */
	private String min_price_label;
	/**
	 * Kept as raw text; this bean does no date parsing.
	 */
	private String publish_end_date;
	private Integer unlimited_viewing_flg;

	public String getBseries_title() {
		return bseries_title;
	}

	public void setBseries_title(String bseries_title) {
		this.bseries_title = bseries_title;
	}

	public String getComposed_info() {
		return composed_info;
	}

	public void setComposed_info(String composed_info) {
		this.composed_info = composed_info;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getFree_flg() {
		return free_flg;
	}

	public void setFree_flg(Integer free_flg) {
		this.free_flg = free_flg;
	}

	public String getImage_small_url() {
		return image_small_url;
	}

	public void setImage_small_url(String image_small_url) {
		this.image_small_url = image_small_url;
	}

	public String getMin_price_label() {
		return min_price_label;
	}

	public void setMin_price_label(String min_price_label) {
		this.min_price_label = min_price_label;
	}

	public String getPublish_end_date() {
		return publish_end_date;
	}

	public void setPublish_end_date(String publish_end_date) {
		this.publish_end_date = publish_end_date;
	}

	public Integer getUnlimited_viewing_flg() {
		return unlimited_viewing_flg;
	}

	public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
		this.unlimited_viewing_flg = unlimited_viewing_flg;
	}
}
