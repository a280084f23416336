/*
 * Serializable bean for an event entry from JSON: an article number, an event title and a small
 * image URL.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の event.
 */
public class event implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an event without an article number holds null, not 0.
	 */
	private Integer article_no;
	private String event_title;
	private String image_small_url;

	public Integer getArticle_no() {
		return article_no;
	}

	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	public String getEvent_title() {
		return event_title;
	}

	public void setEvent_title(String event_title) {
		this.event_title = event_title;
	}

	public String getImage_small_url() {
		return image_small_url;
	}

	public void setImage_small_url(String image_small_url) {
		this.image_small_url = image_small_url;
	}
}
