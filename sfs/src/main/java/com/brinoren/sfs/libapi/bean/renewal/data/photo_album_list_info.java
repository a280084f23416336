/*
 * Holds one album entry as a boxed content id, a small-image URL and a title, each stored and
 * returned unchanged. photo_info keeps an array of these as photo_list, and the id reads null
 * until it is set.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の photo_album_list_info.
 */
public class photo_album_list_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer contents_id;
	private String image_small_url;
	private String p_album_title;

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public String getImage_small_url() {
		return image_small_url;
	}

	public void setImage_small_url(String image_small_url) {
		this.image_small_url = image_small_url;
	}

	public String getP_album_title() {
		return p_album_title;
	}

	public void setP_album_title(String p_album_title) {
		this.p_album_title = p_album_title;
	}
}
