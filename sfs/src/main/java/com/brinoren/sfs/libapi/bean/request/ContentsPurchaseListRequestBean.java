/*
 * Builds a paged GET request to getContentsPurchaseList, filtered by contents_type. Each of its
 * three Integer fields is sent under its own name, and it is omitted when it is null or
 * Integer.MIN_VALUE.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class ContentsPurchaseListRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = -9194734292503336902L;
	
	// Parameter
	private Integer contents_type;
	
	// Parameter
	private Integer start_no;
	
	// Parameter
	private Integer count;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getContentsPurchaseList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getContents_type() {
		return contents_type;
	}

	public void setContents_type(Integer contents_type) {
		this.contents_type = contents_type;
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
}
