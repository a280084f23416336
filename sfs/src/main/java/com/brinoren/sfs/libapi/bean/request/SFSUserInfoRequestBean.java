/*
 * Describes a GET to the getSFSUserInfo endpoint, holding one Integer membership id; the endpoint
 * name starts with get while the class name does not.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SFSUserInfoRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -1967019744096255102L;

	/**
	 * Integer wrapper, so leaving it unset gives null rather than zero.
	 */
	private Integer membership_id;

	/** (&#38750;
	 * Javadoc)
	 * 
	 * @see
	 * com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getSFSUserInfo",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	/**
	 * @return membership_id
	 */
	public Integer getMembership_id() {
		return membership_id;
	}

	/**
	 * @param membership_id
	 *            セットする membership_id
	 */
	public void setMembership_id(Integer membership_id) {
		this.membership_id = membership_id;
	}

	/**
	 * (&#38750; Javadoc)
	 * 
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

}
