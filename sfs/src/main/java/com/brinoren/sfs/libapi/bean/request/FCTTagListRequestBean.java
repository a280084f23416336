/*
 * Describes a GET request for the getFCTTagList endpoint. Its address is rebuilt from Property on
 * every call, and start_no, count and all stay null until their setters are called.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * FCTタグリスト取得処理を定義します。
 */
public class FCTTagListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -827624809787914702L;

	/**
	 * 開始番号
	 */
	private Integer start_no;
	
	/**
	 * 取得数
	 */
	private Integer count;
	
	private Integer all;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTTagList",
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

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getAll() {
		return all;
	}

	public void setAll(Integer all) {
		this.all = all;
	}

}
