package com.brinoren.sfs.tenant.module.live.bean.request;

import java.net.URI;

/**
 * HDSストリーム取得REST-APIにアクセスするためのオブジェクト
 */
public class HdsLiveRequestBean extends BaseRequestBean {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = 7885052185066459330L;
	/** ストリーム番号 */
	private String stream;
	/** テストルームなどの対象を表す */
	private String target;
	
	/**
	 * @param stream the stream to set
	 */
	public void setStream(String stream) {
		this.stream = stream;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	@Override
	public URI getRequestURI() {
		String REQUEST_URI_FORMAT = LIVEAPI_HOST + "hds/live/%s/%s/%s";
		final String requestUri = String.format(REQUEST_URI_FORMAT, this.stream, FORMAT, this.target);
		return URI.create(requestUri);
	}

}
