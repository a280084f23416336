/*
 * Groups an array of music entries under a section name, with a total count and the key_info
 * nested type from GenreListResponseBean, the same shape as the live and movie groupings.
 * total_count and music_list are set separately, so a reader that needs the array's size should
 * use music_list.length after a null check.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import java.io.Serializable;

/**
 * JSON の music_info.
 */
public class music_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private GenreListResponseBean.key_info key_info;
	private music[] music_list;
	private String section_name;
	private Integer total_count;

	public GenreListResponseBean.key_info getKey_info() {
		return key_info;
	}

	public void setKey_info(GenreListResponseBean.key_info key_info) {
		this.key_info = key_info;
	}

	public music[] getMusic_list() {
		return music_list;
	}

	public void setMusic_list(music[] music_list) {
		this.music_list = music_list;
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
