/*
 * Builds a POST request to confirmTakeoverCode that carries a membership number, password and OS
 * type as ordinary parameters from BaseRequestBean.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class ConfirmTakeoverCodeRequestBean extends BaseRequestBean {

	// Parameter
	private String membership_number;

	// Parameter
	private String password;

	// Parameter
	private Integer os_type;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/confirmTakeoverCode",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	public String getMembership_number() {
		return membership_number;
	}

	public void setMembership_number(String membership_number) {
		this.membership_number = membership_number;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getOs_type() {
		return os_type;
	}

	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}
}
