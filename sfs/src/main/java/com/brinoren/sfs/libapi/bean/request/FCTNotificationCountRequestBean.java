/*
 * Defines only the endpoint and method for getFCTNotificationCount, an HTTP GET with no parameters
 * of its own.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：お知らせ未参照件数を取得する。
 *
 */
public class FCTNotificationCountRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 1691755987057066580L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTNotificationCount", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

}
