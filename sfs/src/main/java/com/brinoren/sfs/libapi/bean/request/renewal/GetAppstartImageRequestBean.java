/*
 * Describes a GET to the getAppstartImage endpoint with one boxed os_type, null until set; unlike
 * BeginDownloadRequestBean there is no default of 1. The URI comes from Property on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetAppstartImageRequestBean extends BaseRequestBean {

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getAppstartImage", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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
