package com.brinoren.sfs.tenant.module.live.bean.request;

import java.net.URI;

/**
 * チケット認証REST-APIにアクセスするためのオブジェクト
 */
public class TicketValidateRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 6353142907724402026L;
	/** チャンネル・プログラム名を指定する */
	private String pid;
	/** トークンを指定する */
	private String token;
	
	/**
	 * @param pid the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public URI getRequestURI() {
		String REQUEST_URI_FORMAT = DOMEAPI_HOST + "ticket/validate/%s/%s/%s";
		final String requestUri = String.format(REQUEST_URI_FORMAT, this.pid, this.token, FORMAT);
		return URI.create(requestUri);
	}

}
