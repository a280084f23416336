/*
 * Pages through getEndingSoonMovieList with a start position and a count, using HTTP GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 公開終了間近の映画一覧を取得する。
 *
 */
public class EndingSoonMovieListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 5435904361309268920L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getEndingSoonMovieList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** 取得開始位置 */
	private Integer start_no;

	/** 取得件数 */
	private Integer count;

	/**
	 * 取得開始位置を取得します。
	 * @return 取得開始位置
	 */
	public Integer getStart_no() {
		return this.start_no;
	}

	/**
	 * 取得開始位置を設定します。
	 * @param start_no 取得開始位置
	 */
	public void setStart_no(Integer start_no) {
		// Takes any Integer, including null, zero or a negative number, with no range check in
		// this bean.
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

}
