package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * FCTフィード翻訳処理を定義します。
 */
public class GetTranslateFeedRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 4886957092198270867L;
	
	/**
	 * 記事No
	 */
	private Integer article_no;
	
	/**
	 * フィードタイプ
	 */
	private Integer feed_type;
	
	/**
	 * リクエストタイプ
	 */
	private Integer request_type;
	
	/**
	 * 対象言語
	 */
	private String language;

	@Override
	public String getRequestURI() {
		// The endpoint is getTranslatedFeed, not the class name's form; with version v the path is
		// v/v2/getTranslatedFeed.
		return String.format("%s://%s/%s/v2/getTranslatedFeed",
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
	 * リクエストタイプ取得
	 * @return the request_type
	 */
	public Integer getRequest_type() {
		return request_type;
	}

	/**
	 * リクエストタイプ設定
	 * @param request_type the request_type to set
	 */
	public void setRequest_type(Integer request_type) {
		// Request type is a bare Integer with no allowed values enforced here.
		this.request_type = request_type;
	}

	/**
	 * 対象言語取得
	 * @return the language
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * 対象言語設定
	 * @param language the language to set
	 */
	public void setLanguage(String language) {
		// The language is stored as free text; no language code format is checked, and null is
		// accepted.
		this.language = language;
	}
	
}
