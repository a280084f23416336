/*
 * Holds one music listing as strings and boxed integers, with no logic in the accessors. The two
 * image URLs of different sizes are separate fields. min_price_label is text only, with no numeric
 * price beside it as movie has. Every numeric field is an Integer and reads null when never set.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の music.
 */
public class music implements Serializable {

	private static final long serialVersionUID = 1L;

	private String artist;
	/**
	 * Boxed like the other numbers; unboxing an unset condition throws NullPointerException.
	 */
	private Integer condition;
	private Integer contents_id;
	private Integer free_flg;
	private String image_mid_url;
	private String image_small_url;
	private String min_price_label;
	private String title;

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public Integer getCondition() {
		return condition;
	}

	public void setCondition(Integer condition) {
		this.condition = condition;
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

	public String getImage_mid_url() {
		return image_mid_url;
	}

	public void setImage_mid_url(String image_mid_url) {
		this.image_mid_url = image_mid_url;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
