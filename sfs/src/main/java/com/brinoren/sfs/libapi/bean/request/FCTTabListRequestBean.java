/*
 * Targets getFCTTabList by HTTP GET with no parameters of its own, using a URI built from Property
 * settings.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：タブ一覧を取得する。
 *
 */
public class FCTTabListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 2926187763434618128L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTTabList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

}
