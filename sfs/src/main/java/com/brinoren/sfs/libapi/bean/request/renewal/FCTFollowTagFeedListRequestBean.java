/*
 * Describes a GET to the getFCTFollowTagFeedList endpoint with no fields of its own; the URI is
 * assembled from Property's scheme, domain and version on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class FCTFollowTagFeedListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -984127787350035715L;

	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTFollowTagFeedList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET; 
	}
}
