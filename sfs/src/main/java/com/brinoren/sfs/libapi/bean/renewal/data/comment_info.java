/*
 * Serializable bean for one comment from JSON, holding its text, author, optional attached content
 * and nested replies. Replies use this same class, so a comment tree is walked by recursing into
 * reply_comment_list.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の comment_info.
 */
public class comment_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String actual_date;
	private String comment;
	private Integer comment_kind;
	/**
	 * Primitive int, so an absent sequence reads as 0.
	 */
	private int comment_seq;
	/**
	 * Same type as other attachments, so getAttachmentContentsDataType works on it; it may be
	 * null, so check before classifying.
	 */
	private attachment_contents_info contents;
	private Integer delete_flag;
	/**
	 * Each reply is another comment_info and may hold replies of its own; callers must handle both
	 * a null and an empty array.
	 */
	private comment_info[] reply_comment_list;
	private String stamp_url;
	/**
	 * The field shares its name with its type.
	 */
	private user_info user_info;

	public String getActual_date() {
		return actual_date;
	}

	public void setActual_date(String actual_date) {
		this.actual_date = actual_date;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getComment_kind() {
		return comment_kind;
	}

	public void setComment_kind(Integer comment_kind) {
		this.comment_kind = comment_kind;
	}

	public int getComment_seq() {
		return comment_seq;
	}

	public void setComment_seq(int comment_seq) {
		this.comment_seq = comment_seq;
	}

	public attachment_contents_info getContents() {
		return contents;
	}

	public void setContents(attachment_contents_info contents) {
		this.contents = contents;
	}

	public Integer getDelete_flag() {
		return delete_flag;
	}

	public void setDelete_flag(Integer delete_flag) {
		this.delete_flag = delete_flag;
	}

	public comment_info[] getReply_comment_list() {
		return reply_comment_list;
	}

	public void setReply_comment_list(comment_info[] reply_comment_list) {
		this.reply_comment_list = reply_comment_list;
	}

	public String getStamp_url() {
		return stamp_url;
	}

	public void setStamp_url(String stamp_url) {
		this.stamp_url = stamp_url;
	}

	public user_info getUser_info() {
		return user_info;
	}

	public void setUser_info(user_info user_info) {
		this.user_info = user_info;
	}
}
