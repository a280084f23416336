/*
 * Describes a GET to the getFCTTagList endpoint with no fields of its own; the URI is formed from
 * Property's scheme, domain and version on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class FCTTagListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -4629030556377616424L;

	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTTagList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET; 
	}
}
