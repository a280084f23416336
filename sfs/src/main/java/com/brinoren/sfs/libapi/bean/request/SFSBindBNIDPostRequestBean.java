/*
 * Declares no request fields, so its parameter map holds only the common format, auth_code,
 * time_diff and tenant_id entries, sent by POST.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * SFSBindBNIDPost API のリクエストBean.
 */
public class SFSBindBNIDPostRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;


	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/sfsBindBNID", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
}
