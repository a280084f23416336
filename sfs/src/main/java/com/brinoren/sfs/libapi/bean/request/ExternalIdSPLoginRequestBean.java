/*
 * Sends one code string by HTTP GET to externalid/spLogin, built like the logout bean but with a
 * different final segment.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 外部IDログインに必要な情報を登録する。
 *
 */
public class ExternalIdSPLoginRequestBean extends BaseRequestBean {

	private static final long serialVersoinUID = 2542800771139239934L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/externalid/spLogin", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	private String code;

	public String getCode() {
		return code;
	}

	/**
	 * Stores the code as given, with no check for null or empty.
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
