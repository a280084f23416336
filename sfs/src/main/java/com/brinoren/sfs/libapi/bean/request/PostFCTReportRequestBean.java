/*
 * Holds a violation report on a board feed or comment. The endpoint path is registFCTReport, and
 * getRequestMethod always returns POST. The setters are declared before the getters, but each pair
 * still reads and writes one field.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 掲示板フィードの違反報告APIのリクエストBean
 */
public class PostFCTReportRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = -1711903313003784477L;

	/**
	 * Both article_no and comment_id can be set or left null. The bean does not enforce that
	 * either one, or only one, is present.
	 */
	private Integer article_no;
	private Integer comment_id;
	private Integer feed_type;
	/**
	 * The reason text is stored as given, with no length or emptiness check.
	 */
	private String reason;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/registFCTReport", Property.getApiUrlScheme(),
				Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	public void setComment_id(Integer comment_id) {
		this.comment_id = comment_id;
	}

	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Integer getArticle_no() {
		return article_no;
	}

	public Integer getComment_id() {
		return comment_id;
	}

	public Integer getFeed_type() {
		return feed_type;
	}

	public String getReason() {
		return reason;
	}

}
