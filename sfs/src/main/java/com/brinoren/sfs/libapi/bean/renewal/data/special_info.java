/*
 * Holds one entry with both an article number and a content id, boxed and independently nullable,
 * plus info_type and has_movie_info integers, a name and a thumbnail URL. No accessor relates
 * these fields, so which ones are filled, and what info_type selects, is decided outside this
 * class.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の special_info.
 */
public class special_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer article_no;
	private Integer contents_id;
	/**
	 * Despite the has_ prefix, this is an Integer, not a boolean, and it reads null when unset.
	 */
	private Integer has_movie_info;
	private Integer info_type;
	private String special_name;
	private String thumbnail_url;

	public Integer getArticle_no() {
		return article_no;
	}

	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getHas_movie_info() {
		return has_movie_info;
	}

	public void setHas_movie_info(Integer has_movie_info) {
		this.has_movie_info = has_movie_info;
	}

	public Integer getInfo_type() {
		return info_type;
	}

	public void setInfo_type(Integer info_type) {
		this.info_type = info_type;
	}

	public String getSpecial_name() {
		return special_name;
	}

	public void setSpecial_name(String special_name) {
		this.special_name = special_name;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}
}
