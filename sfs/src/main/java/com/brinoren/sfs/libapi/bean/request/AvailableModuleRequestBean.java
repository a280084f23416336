/*
 * Holds the module_id parameter for a GET request to the availableModule endpoint. BaseRequestBean
 * turns the field into a parameter keyed "module_id" when it is non-null, and adds the common
 * parameters after it.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 利用可能モジュール取得リクエストBean<br>
 * <br>
 *
 */
public class AvailableModuleRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 3245275856837881731L;
	
	// Parameter
	private String module_id;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/availableModule", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public String getModule_id() {
		return module_id;
	}

	public void setModule_id(String module_id) {
		this.module_id = module_id;
	}

}
