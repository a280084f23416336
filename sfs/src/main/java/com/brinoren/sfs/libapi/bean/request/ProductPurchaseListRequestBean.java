/*
 * Holds paging and filter values for the product purchase list call. getRequestURI builds the
 * endpoint from Property settings on each call, and getRequestMethod always returns GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * プロダクト購入リスト取得APIリクエストBean
 */
public class ProductPurchaseListRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 3925882923027764742L;

	/**
	 * start_no and count are Integers that default to null, and neither setter checks their range
	 * or sign.
	 */
	private Integer start_no;
	private Integer count;
	private Integer contents_kind;
	/**
	 * This field is typed Integer rather than boolean, so the setter stores any int, or null.
	 */
	private Integer exclude_expired;
	
	@Override
	public String getRequestURI() {
	
		// GetProductPurchaseList
		return String.format("%s://%s/%s/getProductPurchaseList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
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

	public Integer getContents_kind() {
		return contents_kind;
	}

	public void setContents_kind(Integer contents_kind) {
		this.contents_kind = contents_kind;
	}

	public Integer getExclude_expired() {
		return exclude_expired;
	}

	public void setExclude_expired(Integer exclude_expired) {
		this.exclude_expired = exclude_expired;
	}

}
