/*
 * Models a GET to registCheckGameUserNo that carries a tenant id string. The address is rebuilt
 * from Property values on each getRequestURI call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class RegistCheckGameUserNoRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = -5448388455049011779L;

	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/gameapi/registCheckGameUserNo",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/**
	 * Null until set. The setter stores the string as given, with no checking.
	 */
	private String tenant_id;

	/**
	 * @return the tenant_id
	 */
	public String getTenant_id() {
		return tenant_id;
	}

	/**
	 * @param tenant_id
	 *            the tenant_id to set
	 */
	public void setTenant_id(String tenant_id) {
		this.tenant_id = tenant_id;
	}

}
