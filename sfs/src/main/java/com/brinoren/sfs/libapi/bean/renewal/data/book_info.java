/*
 * Serializable bean for a section of books: a named list of book entries plus key data and a
 * count.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import java.io.Serializable;

/**
 * JSON の book_info.
 */
public class book_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, so callers must check before iterating.
	 */
	private book[] book_list;
	/**
	 * Its type is nested in GenreListResponseBean.
	 */
	private GenreListResponseBean.key_info key_info;
	private String section_name;
	/**
	 * Stored separately from book_list; nothing here checks that it matches the array length.
	 */
	private Integer total_count;

	public book[] getBook_list() {
		return book_list;
	}

	public void setBook_list(book[] book_list) {
		this.book_list = book_list;
	}

	public GenreListResponseBean.key_info getKey_info() {
		return key_info;
	}

	public void setKey_info(GenreListResponseBean.key_info key_info) {
		this.key_info = key_info;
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
