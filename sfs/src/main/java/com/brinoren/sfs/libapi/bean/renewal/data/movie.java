/*
 * Holds one movie listing as strings and boxed integers behind plain accessors. Price appears
 * twice, as the Integer price and as the ready-made string min_price_label. Neither is computed
 * from the other, so changing one leaves the other as it was. publish_end_date is stored as text
 * and not parsed, and the flag fields are boxed, so they read null when unset.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の movie.
 */
public class movie implements Serializable {

	private static final long serialVersionUID = 1L;

	private String composed_info;
	private Integer contents_id;
	private Integer free_flg;
	/**
	 * Two separate image URLs; neither falls back to the other when null.
	 */
	private String image_big_url;
	private String key_image_url;
	private String min_price_label;
	/**
	 * Boxed, so a missing price is null, distinct from a price of 0.
	 */
	private Integer price;
	private String publish_end_date;
	private String series_title;
	private Integer unlimited_viewing_flg;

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

	public String getImage_big_url() {
		return image_big_url;
	}

	public void setImage_big_url(String image_big_url) {
		this.image_big_url = image_big_url;
	}

	public String getKey_image_url() {
		return key_image_url;
	}

	public void setKey_image_url(String key_image_url) {
		this.key_image_url = key_image_url;
	}

	public String getMin_price_label() {
		return min_price_label;
	}

	public void setMin_price_label(String min_price_label) {
		this.min_price_label = min_price_label;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getPublish_end_date() {
		return publish_end_date;
	}

	public void setPublish_end_date(String publish_end_date) {
		this.publish_end_date = publish_end_date;
	}

	public String getSeries_title() {
		return series_title;
	}

	public void setSeries_title(String series_title) {
		this.series_title = series_title;
	}

	public Integer getUnlimited_viewing_flg() {
		return unlimited_viewing_flg;
	}

	public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
		this.unlimited_viewing_flg = unlimited_viewing_flg;
	}
}
