/*
 * Describes a GET to the v2/getSubscriptionStatus endpoint with one boxed os_type value, null
 * until set.
 */
package com.brinoren.sfs.libapi.bean.request.annual;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetSubscriptionStatusNewRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 8716196444811994036L;
		
	public GetSubscriptionStatusNewRequestBean() {
	}
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getSubscriptionStatus", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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
