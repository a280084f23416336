package com.brinoren.sfs.tenant.module.live.bean.request;

import java.net.URI;

/**
 * Ping Boys認証を行う
 */
public class PingInRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -1538240892453317349L;
	/** Ping Boysに登録する番組IDを指定する */
	private String pid;
	/** ユーザーIDを指定する */
	private String uid;
	
	/**
	 * @param pid the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @param uid the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public URI getRequestURI() {
		String REQUEST_URI_FORMAT = LIVEAPI_HOST + "ping/in/%s/%s/%s";
		final String requestUri = String.format(REQUEST_URI_FORMAT, this.pid, this.uid, FORMAT);
		return URI.create(requestUri);
	}

}
