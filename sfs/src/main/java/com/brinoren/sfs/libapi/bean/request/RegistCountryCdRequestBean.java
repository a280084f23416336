package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class RegistCountryCdRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -1478982937754041308L;
	
	/**
	 * Stays null until setCountry_cd is called; no format or length check is made on it here.
	 */
	private String country_cd;

	// ////////////////////////////////////////////////////////////////
	// Overriden Methods
	// ////////////////////////////////////////////////////////////////
	@Override
	public String getRequestURI() {
		// Property is read on every call rather than stored in the bean.
		String uri = String.format("%s://%s/%s/registCountryCd",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
		return uri;

	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;

	}

	public String getCountry_cd() {
		return country_cd;
	}

	public void setCountry_cd(String country_cd) {
		this.country_cd = country_cd;
	}
}
