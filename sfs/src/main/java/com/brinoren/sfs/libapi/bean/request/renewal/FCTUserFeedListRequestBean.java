/*
 * Describes a GET to the getFCTUserFeedList endpoint holding two primitive int values,
 * start_nopage_no and countpage_size. Both read as 0 until set, and the URI is built from
 * Property's scheme, domain and version on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class FCTUserFeedListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 2163891136221840677L;

	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTUserFeedList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET; 
	}
	
	private int start_nopage_no;	
	private int countpage_size;

	public int getStart_nopage_no() {
		return start_nopage_no;
	}
	/**
	 * Stores any int as given, including negatives.
	 */
	public void setStart_nopage_no(int integer) {
		this.start_nopage_no = integer;
	}	
	public int getCountpage_size() {
		return countpage_size;
	}
	public void setCountpage_size(int integer) {
		this.countpage_size = integer;
	}
}
