/*
 * Serializable bean for one collection entry of JSON, with ids, titles, an image URL and playback
 * data. It carries the same playlist, custom album, contents and position fields that
 * attachment_contents_info classifies, but holds no classification of its own.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の collection_info.
 */
public class collection_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so an absent id becomes 0, while the other numeric fields are boxed and
	 * become null.
	 */
	private int collection_id;
	/**
	 * Boxed like contents_type; no code here checks which values are allowed.
	 */
	private Integer collection_kind;
	private Integer composed_contents_id;
	private String composed_title;
	private Integer contents_id;
	private Integer contents_type;
	/**
	 * Held beside playlist_id; nothing here forbids both being set.
	 */
	private Integer custom_album_id;
	/**
	 * Integer with no unit fixed here.
	 */
	private Integer duration;
	/**
	 * Stored as given; nothing here checks the URL.
	 */
	private String image_url;
	/**
	 * A string id, unlike the integer contents_id.
	 */
	private String movie_id;
	private Integer playlist_id;
	/**
	 * Boxed, so no position (null) stays distinct from position 0.
	 */
	private Integer start_position;
	private String title;

	public int getCollection_id() {
		return collection_id;
	}

	public void setCollection_id(int collection_id) {
		this.collection_id = collection_id;
	}

	public Integer getCollection_kind() {
		return collection_kind;
	}

	public void setCollection_kind(Integer collection_kind) {
		this.collection_kind = collection_kind;
	}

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

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getContents_type() {
		return contents_type;
	}

	public void setContents_type(Integer contents_type) {
		this.contents_type = contents_type;
	}

	public Integer getCustom_album_id() {
		return custom_album_id;
	}

	public void setCustom_album_id(Integer custom_album_id) {
		this.custom_album_id = custom_album_id;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getMovie_id() {
		return movie_id;
	}

	public void setMovie_id(String movie_id) {
		this.movie_id = movie_id;
	}

	public Integer getPlaylist_id() {
		return playlist_id;
	}

	public void setPlaylist_id(Integer playlist_id) {
		this.playlist_id = playlist_id;
	}

	public Integer getStart_position() {
		return start_position;
	}

	public void setStart_position(Integer start_position) {
		this.start_position = start_position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
