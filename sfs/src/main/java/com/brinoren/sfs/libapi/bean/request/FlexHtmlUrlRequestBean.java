/*
 * Describes a GET request for getFlexHtmlUrl that carries one module_id string, which stays null
 * until setModule_id is called.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * HTML URLの取得 処理情報を定義します。
 */
public class FlexHtmlUrlRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -412647034597910824L;
	
	/**
	 * 取得対象のモジュール
	 */
	private String module_id;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFlexHtmlUrl",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

	public String getModule_id() {
		return module_id;
	}

	public void setModule_id(String module_id) {
		this.module_id = module_id;
	}

}
