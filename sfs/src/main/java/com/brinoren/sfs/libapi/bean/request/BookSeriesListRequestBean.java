/*
 * Builds a paged GET request to getBookSeriesList. start_no and count each become a parameter
 * under their own names, and each is omitted when it is null or Integer.MIN_VALUE.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class BookSeriesListRequestBean extends BaseRequestBean {
	
	// Parameter
	private Integer start_no;
	
	// Parameter
	private Integer count;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getBookSeriesList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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
}
