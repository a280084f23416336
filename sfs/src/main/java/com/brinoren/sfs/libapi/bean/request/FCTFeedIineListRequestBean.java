package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：フィードいいね！一覧を取得する。
 *
 */
public class FCTFeedIineListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -116996193755898927L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTFeedIineList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** フィードポスト記事番号 */
	private Integer article_no;

	/** 取得開始位置 */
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
		// Identifies the post whose likes are listed; null until set.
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
	 * 取得開始位置を取得します。
	 * @return 取得開始位置
	 */
	public Integer getStart_no() {
		// Together with count this pages through the likes; both are null until set.
		return this.start_no;
	}

	/**
	 * 取得開始位置を設定します。
	 * @param start_no 取得開始位置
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
	 * フィードタイプを取得します。
	 * @return フィードタイプ
	 */
	public Integer getFeed_type() {
		// Uses the same codes as the field comment: 0 undefined, 1 official feed, 2 everyone's
		// feed.
		return this.feed_type;
	}

	/**
	 * フィードタイプを設定します。
	 * @param feed_type フィードタイプ
	 */
	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}

}
