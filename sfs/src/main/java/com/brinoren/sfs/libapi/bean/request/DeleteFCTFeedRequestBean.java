/*
 * Describes an HTTP POST to the deleteFCTFeed endpoint that names one feed post by its article
 * number.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：フィードポスト削除
 *
 */
public class DeleteFCTFeedRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -6147967400044080915L;

	@Override
	public String getRequestURI() {
		// Settings are fetched from Property on each call rather than cached in this bean.
		return String.format("%s://%s/%s/deleteFCTFeed", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/** フィードポスト番号 */
	private Integer article_no;

	/**
	 * フィードポスト番号を取得します。
	 * @return フィードポスト番号
	 */
	public Integer getArticle_no() {
		return this.article_no;
	}

	/**
	 * フィードポスト番号を設定します。
	 * @param article_no フィードポスト番号
	 */
	public void setArticle_no(Integer article_no) {
		// Accepts null without checks, and until this is called the getter returns null.
		this.article_no = article_no;
	}

}
