/*
 * Describes one in-app link as a label plus a target article number and a flag, each set
 * independently. feed_info holds an array of these and also repeats the last two fields at its own
 * level.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の internal_link_info.
 */
public class internal_link_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The accessors are spelled getIntenal_link_label and setIntenal_link_label to match this
	 * field.
	 */
	private String intenal_link_label;
	private Integer internal_link_article_no;
	private Integer internal_link_members_only_flg;

	public String getIntenal_link_label() {
		return intenal_link_label;
	}

	public void setIntenal_link_label(String intenal_link_label) {
		this.intenal_link_label = intenal_link_label;
	}

	public Integer getInternal_link_article_no() {
		return internal_link_article_no;
	}

	public void setInternal_link_article_no(Integer internal_link_article_no) {
		this.internal_link_article_no = internal_link_article_no;
	}

	public Integer getInternal_link_members_only_flg() {
		return internal_link_members_only_flg;
	}

	public void setInternal_link_members_only_flg(Integer internal_link_members_only_flg) {
		this.internal_link_members_only_flg = internal_link_members_only_flg;
	}
}
