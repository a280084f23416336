/*
 * Describes a GET to the getFCTFeedDetail endpoint with no fields of its own; its URI, without a
 * v2 segment, is formed from Property's scheme, domain and version at each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class FCTFeedDetailRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -7998454056084080473L;

	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTFeedDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET; 
	}
}
