/*
 * Describes a POST to the registerTakeoverCode endpoint under the v2 segment, holding a password
 * string and an Integer OS type that the accessors store and return unchanged.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class RegisterTakeoverCodeRequestBean extends BaseRequestBean {

	/**
	 * Stored as given, with no length, emptiness or null check in this bean.
	 */
	private String password;
	private Integer os_type;

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/registerTakeoverCode", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return password
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param password セットする password
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	/**
	 * @return os_type
	 */
	public Integer getOs_type() {
		return os_type;
	}
	/**
	 * @param os_type セットする os_type
	 */
	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}
}
