/*
 * Describes a GET to the v2/getSubscriptionProducts endpoint with one boxed os_type value, null
 * until set; the URI comes from Property's scheme, domain and version at each call.
 */
package com.brinoren.sfs.libapi.bean.request.annual;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetSubscriptionProductsRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 8716196444811994035L;
		
	public GetSubscriptionProductsRequestBean() {
	}
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getSubscriptionProducts", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}
   
	private Integer os_type;
	public Integer getOs_type() {
		return os_type;
	}
	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}
	
}
