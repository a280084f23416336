package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：フィードコメント一覧を取得する。
 *
 */
public class FCTFeedCommentListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -7912000351192651798L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTFeedCommentList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** フィードポスト記事番号 */
	private Integer article_no;

	/** 開始位置 */
	private Integer start_no;

	/** 取得件数 */
	private Integer count;

	/** フィードタイプ 未定義 0 ファンクラブの公式フィード 1 みんなのフィード 2 */
	private Integer feed_type;

	/**
	 * フィードポスト記事番号を取得します。
	 * @return フィードポスト記事番号
	 */
	public Integer getArticle_no() {
		// Identifies the post whose comments are listed; null until set.
		return this.article_no;
	}

	/**
	 * フィードポスト記事番号を設定します。
	 * @param article_no フィードポスト記事番号
	 */
	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	/**
	 * 開始位置を取得します。
	 * @return 開始位置
	 */
	public Integer getStart_no() {
		// Together with count this pages through the comments; both are null until set.
		return this.start_no;
	}

	/**
	 * 開始位置を設定します。
	 * @param start_no 開始位置
	 */
	public void setStart_no(Integer start_no) {
		this.start_no = start_no;
	}

	/**
	 * 取得件数を取得します。
	 * @return 取得件数
	 */
	public Integer getCount() {
		return this.count;
	}

	/**
	 * 取得件数を設定します。
	 * @param count 取得件数
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * フィードタイプ 未定義 0 ファンクラブの公式フィード 1 みんなのフィードを取得します。
	 * @return フィードタイプ 未定義 0 ファンクラブの公式フィード 1 みんなのフィード
	 */
	public Integer getFeed_type() {
		// Per the field comment, 0 is undefined, 1 the fan club's official feed and 2 everyone's
		// feed; null until set.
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
