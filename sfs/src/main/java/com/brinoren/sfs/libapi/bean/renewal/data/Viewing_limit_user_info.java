/*
 * Serializable bean mapping three JSON fields, two integers and one long, through plain getters
 * and setters.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の Viewing_limit_user_info.
 */
public class Viewing_limit_user_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed types keep null when a value is absent, where a primitive would read as zero.
	 */
	private Integer begin_view_flg;
	private Long day1;
	private Integer type;

	public Integer getBegin_view_flg() {
		return begin_view_flg;
	}

	public void setBegin_view_flg(Integer begin_view_flg) {
		this.begin_view_flg = begin_view_flg;
	}

	public Long getDay1() {
		return day1;
	}

	public void setDay1(Long day1) {
		this.day1 = day1;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
