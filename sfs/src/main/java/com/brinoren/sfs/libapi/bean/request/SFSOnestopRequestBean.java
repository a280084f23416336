/*
 * Describes a GET to the sfsOnestop endpoint with a single String field whose accessors come
 * before the two overrides.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SFSOnestopRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 4101550663459082861L;
	/**
	 * Held as given; the class reads or changes it only through getS and setS.
	 */
	private String s;

	/**
	 * @return s
	 */
	public String getS() {
		return s;
	}

	/**
	 * @param s setting s
	 */
	public void setS(String s) {
		this.s = s;
	}

	/*
	 * ( 非 Javadoc )
	 * 
	 * @see
	 * com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		// Scheme, domain and version are read from Property on each call rather than kept in the
		// bean.
		return String.format("%s://%s/%s/sfsOnestop",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	/*
	 * ( 非 Javadoc )
	 * 
	 * @see
	 * com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}
}
