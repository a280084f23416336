/*
 * Sends a membership number, a password and an OS type by HTTP POST to the account takeover
 * endpoint.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ＜SFS APIv2＞アカウント引き継ぎ処理を実行する。
 *
 */
public class ExecuteTakeoverRequestBean extends BaseRequestBean {

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/executeTakeover", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	private String membership_number;
	private String password;
	private Integer os_type;

	public String getMembership_number() {
		return membership_number;
	}
	public void setMembership_number(String membership_number) {
		this.membership_number = membership_number;
	}

	public String getPassword() {
		return password;
	}
	/**
	 * Stores the password string exactly as given, with no encoding or check.
	 */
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
