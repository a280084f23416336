/*
 * Describes a GET request for getLiveList with the paging values start_no, count and page_no plus
 * an array of key IDs. Every field is null until its setter runs.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ライブリスト取得処理を定義します。
 */
public class LiveListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -8121814470387967526L;

	/**
	 * 開始番号
	 */
	private Integer start_no;
	
	/**
	 * 取得数
	 */
	private Integer count;
	
	/**
	 * 取得対象のジャンルまたはフィルタID
	 */
	private Integer[] key_ids;
	
	/**
	 * ページ番号
	 */
	private Integer page_no;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getLiveList",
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
	
	/**
	 * Returns the stored array itself, so edits made through the result also change this bean.
	 */
	public Integer[] getKey_ids() {
		return key_ids;
	}
	
	/**
	 * The array reference is stored as given without copying, so later changes the caller makes to
	 * that array are seen by this bean.
	 */
	public void setKey_ids(Integer[] key_ids) {
		this.key_ids = key_ids;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}
}
