/*
 * Pairs a label string with an article number. The number is a boxed Integer, so a missing value
 * reads back as null rather than 0, and a caller that unboxes it must check for null first.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の fannews_link_info.
 */
public class fannews_link_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fannews_article_label;
	private Integer fannews_article_no;

	public String getFannews_article_label() {
		return fannews_article_label;
	}

	public void setFannews_article_label(String fannews_article_label) {
		this.fannews_article_label = fannews_article_label;
	}

	public Integer getFannews_article_no() {
		return fannews_article_no;
	}

	public void setFannews_article_no(Integer fannews_article_no) {
		this.fannews_article_no = fannews_article_no;
	}
}
