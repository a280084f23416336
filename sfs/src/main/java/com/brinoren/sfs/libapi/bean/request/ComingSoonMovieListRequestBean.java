/*
 * Builds a paged GET request to getComingSoonMovieList. start_no and count are serialized by
 * BaseRequestBean under their field names, and a null or Integer.MIN_VALUE value leaves that
 * parameter out.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class ComingSoonMovieListRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 3918175960442285068L;
	
	// Parameter
	private Integer start_no;
	
	// Parameter
	private Integer count;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getComingSoonMovieList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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
