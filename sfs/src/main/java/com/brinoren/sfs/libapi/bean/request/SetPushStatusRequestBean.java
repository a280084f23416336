/*
 * Describes a POST to the setPushStatus endpoint with an Integer OS type, a String token and an
 * Integer enable value. The accessors do no checks and return the fields unchanged.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SetPushStatusRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -9049867456004671667L;
	/**
	 * Null until set; any integer is accepted.
	 */
	private Integer os_type;
    /**
     * Kept as given, including null or empty.
     */
    private String token;
    /**
     * Integer rather than boolean, so it can be null or any number, not only on or off.
     */
    private Integer enable;
    
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/setPushStatus", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return os_type
	 */
	public Integer getOs_type() {
		return os_type;
	}
	/**
	 * @param os_type セットする os_type
	 */
	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}
	/**
	 * @return token
	 */
	public String getToken() {
		return token;
	}
	/**
	 * @param token セットする token
	 */
	public void setToken(String token) {
		this.token = token;
	}
	/**
	 * @return enable
	 */
	public Integer getEnable() {
		return enable;
	}
	/**
	 * @param enable セットする enable
	 */
	public void setEnable(Integer enable) {
		this.enable = enable;
	}
    
    
}
