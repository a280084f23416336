/*
 * Describes the request that fetches country codes: a GET whose URI is built from the configured
 * scheme, domain and API version, with no fields of its own.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class GetCountryCdRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 2435562114003297445L;

	// ////////////////////////////////////////////////////////////////
	// Overriden Methods
	// ////////////////////////////////////////////////////////////////
	@Override
	public String getRequestURI() {
		String uri = String.format("%s://%s/%s/getCountryCd",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
		return uri;

	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;

	}
}
