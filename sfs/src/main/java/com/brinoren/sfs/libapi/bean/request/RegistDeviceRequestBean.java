/*
 * Holds a device entry for the device registration call. The four fields are plain properties,
 * getRequestURI builds the registDevice endpoint from Property settings, and getRequestMethod
 * always returns GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 端末登録APIのリクエストBean
 */
public class RegistDeviceRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = -3537139618177614495L;

	/**
	 * device_id, tenant_id and device_name are Strings stored without checks. os_type is an
	 * Integer that stays null until set.
	 */
	private String device_id;
	private String tenant_id;
	private String device_name;
	private Integer os_type;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/registDevice", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());		
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getOs_type() {
		return os_type;
	}

	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getTenant_id() {
		return tenant_id;
	}

	public void setTenant_id(String tenant_id) {
		this.tenant_id = tenant_id;
	}

	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}
	
}
