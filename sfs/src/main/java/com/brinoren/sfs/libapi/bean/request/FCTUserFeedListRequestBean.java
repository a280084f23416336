/*
 * Describes a GET request for the getFCTUserFeedList endpoint that holds a start number, a
 * join_official value and a count. Each is a nullable Integer that stays null until it is set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * FCTユーザーフィードリスト取得処理を定義します。
 */
public class FCTUserFeedListRequestBean extends BaseRequestBean {
	
	/**
	 * 開始番号
	 */
	private Integer start_no;
	
	private Integer join_official;
	
	/**
	 * 取得数
	 */
	private Integer count;

	private static final long serialVersionUID = 6345701487474489381L;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTUserFeedList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

	public Integer getStart_no() {
		return start_no;
	}

	public void setStart_no(Integer start_no) {
		this.start_no = start_no;
	}

	public Integer getJoin_official() {
		return join_official;
	}

	public void setJoin_official(Integer join_official) {
		this.join_official = join_official;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

}
