/*
 * Builds a paged GET request to getBlockMemberList. start_no and count become parameters only when
 * they are non-null and not Integer.MIN_VALUE, so a caller can leave either one unset and it is
 * simply not sent, rather than sent as an empty value.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class BlockMemberListRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 8242171049815932043L;
	
	// Parameter
	private Integer start_no;
	
	// Parameter
	private Integer count;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getBlockMemberList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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
