/*
 * Groups photo_album_list_info entries under a section name and total count, with the nested
 * key_info type from GenreListResponseBean. getPhoto_list returns photo_album_list_info elements.
 * total_count is not derived from the array, so the two can differ, for example a total of 8
 * beside an empty list.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import java.io.Serializable;

/**
 * JSON の photo_info.
 */
public class photo_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private GenreListResponseBean.key_info key_info;
	private photo_album_list_info[] photo_list;
	private String section_name;
	private Integer total_count;

	public GenreListResponseBean.key_info getKey_info() {
		return key_info;
	}

	public void setKey_info(GenreListResponseBean.key_info key_info) {
		this.key_info = key_info;
	}

	public photo_album_list_info[] getPhoto_list() {
		return photo_list;
	}

	public void setPhoto_list(photo_album_list_info[] photo_list) {
		this.photo_list = photo_list;
	}

	public String getSection_name() {
		return section_name;
	}

	public void setSection_name(String section_name) {
		this.section_name = section_name;
	}

	public Integer getTotal_count() {
		return total_count;
	}

	public void setTotal_count(Integer total_count) {
		this.total_count = total_count;
	}
}
