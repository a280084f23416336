/*
 * Pages through getFCTNotificationList over HTTP GET using a start position and a count.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：お知らせ一覧を取得する。
 *
 */
public class FCTNotificationListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -7775044398801790401L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTNotificationList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** 開始位置 */
	private Integer start_no;

	/** 取得件数 */
	private Integer count;

	/**
	 * 開始位置を取得します。
	 * @return 開始位置
	 */
	public Integer getStart_no() {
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
		// Any Integer is accepted, null included, since this setter has no range check.
		this.count = count;
	}

}
