/*
 * Builds a POST request to getContactType.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class ContactTypeRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 6710241300696139491L;
	
	// Parameter
	private String tenant_id;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getContactType", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	public String getTenant_id() {
		return tenant_id;
	}

	public void setTenant_id(String tenant_id) {
		this.tenant_id = tenant_id;
	}
}
