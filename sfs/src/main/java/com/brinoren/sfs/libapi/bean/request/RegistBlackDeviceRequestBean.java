/*
 * Holds a device entry for the black device registration call. It has the same four fields and the
 * same GET method as RegistDeviceRequestBean, but uses the registBlackDevice path. Each field is a
 * plain property with no validation.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 端末ブラックリスト登録APIのリクエストBean
 */
public class RegistBlackDeviceRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = -6786016971545802831L;

	private String device_id;
	private String tenant_id;
	private String device_name;
	/**
	 * os_type is the only Integer field here. Its setter stores any value, including null.
	 */
	private Integer os_type;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/registBlackDevice", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());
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
