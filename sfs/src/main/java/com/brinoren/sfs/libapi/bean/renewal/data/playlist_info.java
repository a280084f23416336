/*
 * Holds one playlist entry as a small-image URL, a boxed id and a title, each stored and returned
 * as given with no checks, so the id reads null until setPlaylist_id is called.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の playlist_info.
 */
public class playlist_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String image_small_url;
	private Integer playlist_id;
	private String title;

	public String getImage_small_url() {
		return image_small_url;
	}

	public void setImage_small_url(String image_small_url) {
		this.image_small_url = image_small_url;
	}

	public Integer getPlaylist_id() {
		return playlist_id;
	}

	public void setPlaylist_id(Integer playlist_id) {
		this.playlist_id = playlist_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
