package com.brinoren.sfs.tenant.module.live.bean.request;

import java.net.URI;

/**
 * スケジュール情報取得REST-APIにアクセスするためのオブジェクト
 */
public class ScheduleProgramRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 4814593511343814029L;
	/** チャンネルコードを指定する */
	private String code;
	/** 放送局IDを指定する */
	private String bchid;
	
	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param bchid the bchid to set
	 */
	public void setBchid(String bchid) {
		this.bchid = bchid;
	}

	@Override
	public URI getRequestURI() {
		String REQUEST_URI_FORMAT = LIVEAPI_HOST + "schedule/program/%s/%s/%s";
		final String requestUri = String.format(REQUEST_URI_FORMAT, this.code, this.bchid, FORMAT);
		return URI.create(requestUri);
	}

}
