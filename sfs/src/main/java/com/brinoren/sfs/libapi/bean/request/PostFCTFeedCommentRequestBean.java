/*
 * Holds the fields for posting a comment on a board feed. getRequestURI builds the
 * postFCTFeedComment endpoint from Property settings, and getRequestMethod always returns POST.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 掲示板フィードコメント投稿APIのリクエストBean
 */
public class PostFCTFeedCommentRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = -1711903313003994477L;

	private Integer article_no;
    /**
     * Nothing in this bean requires parent_comment_id, so it stays null unless set. The setter
     * stores any Integer.
     */
    private Integer parent_comment_id;
    /**
     * The comment text is stored exactly as given, without trimming or length checks.
     */
    private String comment;
    private Integer feed_type;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/postFCTFeedComment", Property.getApiUrlScheme(),
				Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	public Integer getArticle_no() {
		return article_no;
	}

	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	public Integer getParent_comment_id() {
		return parent_comment_id;
	}

	public void setParent_comment_id(Integer parent_comment_id) {
		this.parent_comment_id = parent_comment_id;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getFeed_type() {
		return feed_type;
	}

	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}
	
}
