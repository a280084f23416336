package com.brinoren.sfs.tenant.module.live.bean.request;

import java.net.URI;

/**
 * HDS RSM取得REST-APIにアクセスするためのオブジェクト
 */
public class HdsRsmRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 2692272788081221394L;
	/** RSM制御コード */
	private String rsmCode;
	/** RSM通番制御コード */
	private String rsmSq;
	/** ターゲット */
	private String target;
	
	/**
	 * @param rsmCode the rsmCode to set
	 */
	public void setRsmCode(String rsmCode) {
		this.rsmCode = rsmCode;
	}

	/**
	 * @param rsmSq the rsmSq to set
	 */
	public void setRsmSq(String rsmSq) {
		this.rsmSq = rsmSq;
	}

	/**
	 * @param target the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	@Override
	public URI getRequestURI() {
		String REQUEST_URI_FORMAT = LIVEAPI_HOST + "hds/rsm/%s/%s/%s/%s";
		final String requestUri = String.format(REQUEST_URI_FORMAT, this.rsmCode, this.rsmSq, FORMAT, this.target);
		return URI.create(requestUri);
	}

}
