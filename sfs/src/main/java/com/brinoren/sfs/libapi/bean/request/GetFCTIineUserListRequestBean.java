package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * フィードいいねユーザーリスト取得処理を定義します。
 */
public class GetFCTIineUserListRequestBean extends BaseRequestBean {

	/**
	 * Changing this breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = 4942889028864497718L;

	/**
	 * 記事No
	 */
	private Integer article_no;
	
	/**
	 * フィードタイプ
	 */
	private Integer feed_type;
	
	/**
	 * ページ番号
	 */
	private Integer page_no;
	
	/**
	 * 1ページあたりの数
	 */
	private Integer page_size;

	@Override
	public String getRequestURI() {
		// With version v the path is v/v2/getFCTIineUserList, built fresh from Property on each
		// call.
		return String.format("%s://%s/%s/v2/getFCTIineUserList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

	/**
	 * 記事No取得
	 * @return the article_no
	 */
	public Integer getArticle_no() {
		return article_no;
	}

	/**
	 * 記事No設定
	 * @param article_no the article_no to set
	 */
	public void setArticle_no(Integer article_no) {
		// Article number and feed type are stored independently; neither setter checks that the
		// other is set.
		this.article_no = article_no;
	}

	/**
	 * フィードタイプ取得
	 * @return the feed_type
	 */
	public Integer getFeed_type() {
		return feed_type;
	}

	/**
	 * フィードタイプ設定
	 * @param feed_type the feed_type to set
	 */
	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}

	/**
	 * ページ番号取得
	 * @return the page_no
	 */
	public Integer getPage_no() {
		return page_no;
	}

	/**
	 * ページ番号設定
	 * @param page_no the page_no to set
	 */
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	/**
	 * 1ページあたりの数取得
	 * @return the page_size
	 */
	public Integer getPage_size() {
		return page_size;
	}

	/**
	 * 1ページあたりの数設定
	 * @param page_size the page_size to set
	 */
	public void setPage_size(Integer page_size) {
		// Stored unchecked; null leaves the page size unset.
		this.page_size = page_size;
	}
}
