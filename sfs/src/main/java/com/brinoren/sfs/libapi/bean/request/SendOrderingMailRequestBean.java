/*
 * Describes a GET to the sendOrderingMail endpoint carrying one Integer contents id.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SendOrderingMailRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -7332492804084465310L;
	/**
	 * Null until setContents_id is called; no range check is made.
	 */
	private Integer contents_id;
    
	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/sendOrderingMail", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	/**
	 * Reports GET whatever the contents id holds.
	 */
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
