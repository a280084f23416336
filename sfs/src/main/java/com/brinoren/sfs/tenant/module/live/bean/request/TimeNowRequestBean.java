/*
 * Builds the request URI for the server's current time under time/now. The format constant fills
 * the only placeholder, so the bean needs no setup.
 */
package com.brinoren.sfs.tenant.module.live.bean.request;

import java.net.URI;

/**
 * LiveTV-APIサーバの現在の日時を取得する
 */
public class TimeNowRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 1478212601588736616L;

	@Override
	public URI getRequestURI() {
		String REQUEST_URI_FORMAT = LIVEAPI_HOST + "time/now/%s";
		final String requestUri = String.format(REQUEST_URI_FORMAT, FORMAT);
		return URI.create(requestUri);
	}

}
