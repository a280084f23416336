/*
 * Builds a GET request to confirmPurchaseTransaction. service_pmid is sent under its own name, and
 * it is omitted only when it is null.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class ConfirmPurchaseTransactionRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = -4849087887977054615L;
	
	// Parameter
	private String service_pmid;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/confirmPurchaseTransaction", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public String getService_pmid() {
		return service_pmid;
	}

	public void setService_pmid(String service_pmid) {
		this.service_pmid = service_pmid;
	}

}
