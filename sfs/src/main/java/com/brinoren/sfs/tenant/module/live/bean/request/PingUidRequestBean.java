/*
 * Builds the LiveTV API request URI under ping/uid. Its only path segment is the response format,
 * so no fields need setting first.
 */
package com.brinoren.sfs.tenant.module.live.bean.request;

import java.net.URI;

/**
 * Ping Boysユーザーを生成する
 */
public class PingUidRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -447682870200135168L;

	@Override
	public URI getRequestURI() {
		String REQUEST_URI_FORMAT = LIVEAPI_HOST + "ping/uid/%s";
		final String requestUri = String.format(REQUEST_URI_FORMAT,  FORMAT);
		return URI.create(requestUri);
	}

}
