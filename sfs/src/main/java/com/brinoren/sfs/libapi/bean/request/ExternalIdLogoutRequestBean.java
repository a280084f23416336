/*
 * Sends one code string by HTTP GET to the externalid/logout path under the configured API
 * version.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 外部IDログアウト情報を登録する。
 *
 */
public class ExternalIdLogoutRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 2542800771139239986L;

	@Override
	public String getRequestURI() {
		// The path has two segments after the version, unlike the single-segment get endpoints.
		return String.format("%s://%s/%s/externalid/logout", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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
	 * Null or empty codes are stored unchanged.
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
