/*
 * Describes a parameterless GET request for getIconList, whose URI is formatted on every call from
 * the scheme, domain and version held in Property.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * アイコンリストの取得処理を定義します。
 */
public class IconListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 4973146701902689660L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getIconList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}
}
