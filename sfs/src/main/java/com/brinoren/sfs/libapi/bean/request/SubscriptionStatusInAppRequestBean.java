/*
 * Describes a GET to the getSubscriptionStatusInApp endpoint with one Integer field, bnid.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SubscriptionStatusInAppRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 4873806215709407423L;
	/**
	 * Integer wrapper, null until setBnid is called, with no range check.
	 */
	private Integer bnid;
    
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getSubscriptionStatusInApp", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}
	/**
	 * @return bnid
	 */
	public Integer getBnid() {
		return bnid;
	}
	/**
	 * @param bnid セットする bnid
	 */
	public void setBnid(Integer bnid) {
		this.bnid = bnid;
	}
    
    
}
