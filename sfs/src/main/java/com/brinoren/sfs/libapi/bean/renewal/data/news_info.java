/*
 * Groups feed_info entries under a category id and name, with a total count, each set
 * independently. Unlike the live, movie, music and photo groupings, it has no key_info or
 * section_name, and total_count is not tied to the length of feed_list.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の news_info.
 */
public class news_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer category_id;
	private String category_name;
	private feed_info[] feed_list;
	private Integer total_count;

	public Integer getCategory_id() {
		return category_id;
	}

	public void setCategory_id(Integer category_id) {
		this.category_id = category_id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public feed_info[] getFeed_list() {
		return feed_list;
	}

	public void setFeed_list(feed_info[] feed_list) {
		this.feed_list = feed_list;
	}

	public Integer getTotal_count() {
		return total_count;
	}

	public void setTotal_count(Integer total_count) {
		this.total_count = total_count;
	}
}
