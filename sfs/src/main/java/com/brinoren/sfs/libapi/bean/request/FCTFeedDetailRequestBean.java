package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：フィード詳細情報を取得する。
 *
 */
public class FCTFeedDetailRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -7517617963472828161L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTFeedDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** フィードポスト番号 */
	private Integer article_no;

	/** フィードタイプ 未定義 0 ファンクラブの公式フィード 1 みんなのフィード 2 */
	private Integer feed_type;

	/**
	 * フィードポスト番号を取得します。
	 * @return フィードポスト番号
	 */
	public Integer getArticle_no() {
		// Null until a post number is set.
		return this.article_no;
	}

	/**
	 * フィードポスト番号を設定します。
	 * @param article_no フィードポスト番号
	 */
	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	/**
	 * フィードタイプ 未定義 0 ファンクラブの公式フィード 1 みんなのフィードを取得します。
	 * @return フィードタイプ 未定義 0 ファンクラブの公式フィード 1 みんなのフィード
	 */
	public Integer getFeed_type() {
		// Per the field comment, 0 is undefined, 1 the official feed and 2 everyone's feed.
		return this.feed_type;
	}

	/**
	 * フィードタイプ 未定義 0 ファンクラブの公式フィード 1 みんなのフィードを設定します。
	 * @param feed_type フィードタイプ 未定義 0 ファンクラブの公式フィード 1 みんなのフィード
	 */
	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}

}
