/*
 * Sends no fields of its own: a POST to the sfsPCLogin path whose parameters are just the common
 * entries that serializeObject adds.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * SFSPCLogin API のリクエストBean.
 */
public class SFSPCLoginRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;


	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/sfsPCLogin", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
}
