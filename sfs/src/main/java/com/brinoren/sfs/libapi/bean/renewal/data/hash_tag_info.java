/*
 * Describes one hash tag together with counts about its articles, held in independent fields with
 * no logic behind the accessors. followed, hash_tag_kind and item_seq are primitive int and read 0
 * when unset. The count fields and layout_type are boxed and read null, so callers that unbox them
 * must check for null first.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の hash_tag_info.
 */
public class hash_tag_info implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Not derived from the two article counts below; each of the three counts is set and read
	 * independently.
	 */
	private Integer article_count;
	private int followed;
	private int hash_tag_kind;
	private String hash_tag_nm;
	private int item_seq;
	private Integer layout_type;
	private Integer article_comment_count;
	private Integer article_iine_count;

	public Integer getArticle_count() {
		return article_count;
	}

	public void setArticle_count(Integer article_count) {
		this.article_count = article_count;
	}

	public int getFollowed() {
		return followed;
	}

	public void setFollowed(int followed) {
		this.followed = followed;
	}

	public int getHash_tag_kind() {
		return hash_tag_kind;
	}

	public void setHash_tag_kind(int hash_tag_kind) {
		this.hash_tag_kind = hash_tag_kind;
	}

	public String getHash_tag_nm() {
		return hash_tag_nm;
	}

	public void setHash_tag_nm(String hash_tag_nm) {
		this.hash_tag_nm = hash_tag_nm;
	}

	public int getItem_seq() {
		return item_seq;
	}

	public void setItem_seq(int item_seq) {
		this.item_seq = item_seq;
	}

	public Integer getLayout_type() {
		return layout_type;
	}

	public void setLayout_type(Integer layout_type) {
		this.layout_type = layout_type;
	}

	public Integer getArticle_comment_count() {
		return article_comment_count;
	}

	public void setArticle_comment_count(Integer article_comment_count) {
		this.article_comment_count = article_comment_count;
	}

	public Integer getArticle_iine_count() {
		return article_iine_count;
	}

	public void setArticle_iine_count(Integer article_iine_count) {
		this.article_iine_count = article_iine_count;
	}
}
