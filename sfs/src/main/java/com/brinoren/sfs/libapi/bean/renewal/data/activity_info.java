/*
 * Serializable bean carrying three integer fields of a JSON object, with no logic beyond getters
 * and setters.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の activity_info.
 */
public class activity_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All fields are boxed, so a caller must check for null before unboxing.
	 */
	private Integer article_no;
	private Integer draft_flg;
	private Integer feed_type;

	public Integer getArticle_no() {
		return article_no;
	}

	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	public Integer getDraft_flg() {
		return draft_flg;
	}

	public void setDraft_flg(Integer draft_flg) {
		this.draft_flg = draft_flg;
	}

	public Integer getFeed_type() {
		return feed_type;
	}

	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}
}
