package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * Request bean for the v2 postFCTFeedComment endpoint, sent as an HTTP POST; it extends the
 * multipart base because it can carry one file.
 */
public class PostFCTFeedCommentV2RequestBean extends BaseMultipartRequestBean {
	private static final long serialVersionUID = 2136347497787827516L;

	@Override
	public String getRequestURI() {

		// The URI is rebuilt from Property on each call and is never cached.
		return String.format("%s://%s/%s/v2/postFCTFeedComment",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/**
	 * Every field starts null, and no setter checks its value.
	 */
	private Integer article_no;
	private Integer feed_type;
	private Integer parent_comment_seq;
	private Integer comment_kind;
	private String comment;
	private Integer collection_id;
	private Integer stamp_id;
	/**
	 * The setter stores the given object itself, not a copy.
	 */
	private MultipartByte file;

	/**
	 * @return the article_no
	 */
	public Integer getArticle_no() {
		return article_no;
	}

	/**
	 * @param article_no
	 *            the article_no to set
	 */
	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	/**
	 * @return the feed_type
	 */
	public Integer getFeed_type() {
		return feed_type;
	}

	/**
	 * @param feed_type
	 *            the feed_type to set
	 */
	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}

	/**
	 * @return the parent_comment_seq
	 */
	public Integer getParent_comment_seq() {
		return parent_comment_seq;
	}

	/**
	 * @param parent_comment_seq
	 *            the parent_comment_seq to set
	 */
	public void setParent_comment_seq(Integer parent_comment_seq) {
		this.parent_comment_seq = parent_comment_seq;
	}

	/**
	 * @return the comment_kind
	 */
	public Integer getComment_kind() {
		return comment_kind;
	}

	/**
	 * @param comment_kind
	 *            the comment_kind to set
	 */
	public void setComment_kind(Integer comment_kind) {
		this.comment_kind = comment_kind;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment
	 *            the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * @return the collection_id
	 */
	public Integer getCollection_id() {
		return collection_id;
	}

	/**
	 * @param collection_id
	 *            the collection_id to set
	 */
	public void setCollection_id(Integer collection_id) {
		this.collection_id = collection_id;
	}

	/**
	 * @return the stamp_id
	 */
	public Integer getStamp_id() {
		return stamp_id;
	}

	/**
	 * @param stamp_id
	 *            the stamp_id to set
	 */
	public void setStamp_id(Integer stamp_id) {
		this.stamp_id = stamp_id;
	}

	public MultipartByte getFile() {
		return file;
	}

	public void setFile(MultipartByte file) {
		this.file = file;
	}

}
