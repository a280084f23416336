/*
 * Describes a GET to the getContentsList endpoint with no fields of its own; the URI lacks the v2
 * segment and is built from Property's scheme, domain and version on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class ContentsListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -2772477851314421871L;

	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getContentsList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET; 
	}
}
