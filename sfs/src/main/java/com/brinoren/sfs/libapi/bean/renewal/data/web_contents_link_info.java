/*
 * Holds one web contents link as three nullable values, a numeric id, a kind string and a label
 * string, each read and written through its own getter and setter; the class is Serializable, so
 * an instance can be written with Java serialization.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の web_contents_link_info.
 */
public class web_contents_link_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer web_contents_id;
	private String web_contents_kind;
	private String web_contents_label;

	public Integer getWeb_contents_id() {
		return web_contents_id;
	}

	public void setWeb_contents_id(Integer web_contents_id) {
		this.web_contents_id = web_contents_id;
	}

	public String getWeb_contents_kind() {
		return web_contents_kind;
	}

	public void setWeb_contents_kind(String web_contents_kind) {
		this.web_contents_kind = web_contents_kind;
	}

	public String getWeb_contents_label() {
		return web_contents_label;
	}

	public void setWeb_contents_label(String web_contents_label) {
		this.web_contents_label = web_contents_label;
	}
}
