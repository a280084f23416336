/*
 * Serializable bean for one contents entry of JSON: its id, the id and title of a composed
 * contents, an info string, two image URLs and a title. It has only getters and setters, and no
 * conversion happens here.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の contents_info.
 */
public class contents_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null separates a missing id from 0.
	 */
	private Integer composed_contents_id;
	private String composed_info;
	private String composed_title;
	/**
	 * Boxed like composed_contents_id; this bean does not tie the two together.
	 */
	private Integer contents_id;
	/**
	 * Big and small image URLs are separate strings, and nothing here picks between them.
	 */
	private String image_big_url;
	private String image_small_url;
	private String title;

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public String getComposed_info() {
		return composed_info;
	}

	public void setComposed_info(String composed_info) {
		this.composed_info = composed_info;
	}

	public String getComposed_title() {
		return composed_title;
	}

	public void setComposed_title(String composed_title) {
		this.composed_title = composed_title;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public String getImage_big_url() {
		return image_big_url;
	}

	public void setImage_big_url(String image_big_url) {
		this.image_big_url = image_big_url;
	}

	public String getImage_small_url() {
		return image_small_url;
	}

	public void setImage_small_url(String image_small_url) {
		this.image_small_url = image_small_url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
