/*
 * Builds a GET request to getBookSeriesDetail. contents_id becomes the parameter "contents_id"
 * when it is set, and it is dropped when it is null or Integer.MIN_VALUE.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class BookSeriesDetailRequestBean extends BaseRequestBean {
	
	// Parameter
	private Integer contents_id;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getBookSeriesDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}
}
