/*
 * Holds a board feed post and extends BaseMultipartRequestBean rather than BaseRequestBean, since
 * image holds MultipartByte values. The class pairs those values with the parallel item_seq,
 * image_height and image_width arrays. scene_time has two setters: one stores an Integer directly,
 * and the other reduces an Integer array to its first element. getRequestURI builds the
 * postFCTFeed endpoint from Property settings, and getRequestMethod always returns POST.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 掲示板フィード投稿APIのリクエストBean
 */
public class PostFCTFeedRequestBean extends BaseMultipartRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 3566097136038998519L;

	private Integer feed_type;
    private String title;
    private String comment;
    private String body_text;
    /**
     * item_seq, image, image_height and image_width are separate arrays. The bean never checks
     * that their lengths match, and it stores each array by reference.
     */
    private Integer[] item_seq;
    private MultipartByte[] image;
    private Integer[] image_height;
    private Integer[] image_width;
    /**
     * This one field backs both setScene_time overloads, so whichever setter runs last decides the
     * stored value.
     */
    private Integer scene_time;
    private Integer contents_id;
    private Integer album_contents_id;
    private Integer music_playlist_id;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/postFCTFeed", Property.getApiUrlScheme(),
				Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	public Integer getFeed_type() {
		return feed_type;
	}

	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getBody_text() {
		return body_text;
	}

	public void setBody_text(String body_text) {
		this.body_text = body_text;
	}

	public Integer[] getItem_seq() {
		return item_seq;
	}

	public void setItem_seq(Integer[] item_seq) {
		this.item_seq = item_seq;
	}

	public MultipartByte[] getImage() {
		return image;
	}

	public void setImage(MultipartByte[] image) {
		this.image = image;
	}

	public Integer[] getImage_height() {
		return image_height;
	}

	public Integer[] getImage_width() {
		return image_width;
	}

	public void setImage_width(Integer[] image_width) {
		this.image_width = image_width;
	}

	public void setImage_height(Integer[] image_height) {
		this.image_height = image_height;
	}

	public Integer getScene_time() {
		return scene_time;
	}

	/**
	 * A bare null argument matches both this overload and the array overload, so
	 * setScene_time(null) does not compile unless the null is cast to one of the two types.
	 */
	public void setScene_time(Integer scene_time) {
		this.scene_time = scene_time;
	}

	/** 画像毎の再生時間 (先頭の値を送る、null は送らない) */
	public void setScene_time(Integer[] scene_time) {
		// For {5, 8} this stores 5 and drops 8. For null or an empty array it stores null, which
		// overwrites any value set earlier through the Integer overload.
		this.scene_time = scene_time == null || scene_time.length == 0 ? null : scene_time[0];
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getAlbum_contents_id() {
		return album_contents_id;
	}

	public void setAlbum_contents_id(Integer album_contents_id) {
		this.album_contents_id = album_contents_id;
	}

	public Integer getMusic_playlist_id() {
		return music_playlist_id;
	}
	public void setMusic_playlist_id(Integer music_playlist_id) {
		this.music_playlist_id = music_playlist_id;
	}
}
