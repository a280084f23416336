/*
 * Names one event by its article number for getEventDetail, sent as HTTP GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * イベント詳細情報を取得する。
 *
 */
public class EventDetailRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 6023228932875884607L;

	@Override
	public String getRequestURI() {
		// The endpoint name is fixed, and only the scheme, domain and version come from Property.
		return String.format("%s://%s/%s/getEventDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** 記事番号 */
	private Integer article_no;

	/**
	 * 記事番号を取得します。
	 * @return 記事番号
	 */
	public Integer getArticle_no() {
		return this.article_no;
	}

	/**
	 * 記事番号を設定します。
	 * @param article_no 記事番号
	 */
	public void setArticle_no(Integer article_no) {
		// Stores the number without checks; an unset bean returns null.
		this.article_no = article_no;
	}

}
