/*
 * Serializable bean for a device entry from JSON, with three string fields and their getters and
 * setters.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の device.
 */
public class device implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are kept as strings, not numbers.
	 */
	private String db_id;
	private String device_id;
	/**
	 * Raw text; no date parsing here.
	 */
	private String regist_date;

	public String getDb_id() {
		return db_id;
	}

	public void setDb_id(String db_id) {
		this.db_id = db_id;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getRegist_date() {
		return regist_date;
	}

	public void setRegist_date(String regist_date) {
		this.regist_date = regist_date;
	}
}
