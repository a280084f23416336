/*
 * Holds the fields of a view-log request together with a target URL fixed at construction.
 * getRequestPath and getRequestURI both return that URL unchanged, and the method is always POST.
 */
package com.brinoren.sfs.tenant.module.vod.helper.request;

import com.brinoren.sfs.tenant.module.vod.bean.request.BaseRequestBean;

/**
 * NPF視聴ログ送信リクエスト: key (再生キー), c (送信シーケンス), p (再生ポジション), k (再生開始からの経過秒).
 */
public class NPFPutvlRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	/** 送信先URL (final なのでパラメータにはならない) */
	private final String requestUrl;

	private String key;
	private int c;
	private long p;
	private long k;

	public NPFPutvlRequestBean(final String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getC() {
		return c;
	}

	public void setC(int c) {
		this.c = c;
	}

	public long getP() {
		return p;
	}

	public void setP(long p) {
		this.p = p;
	}

	public long getK() {
		return k;
	}

	public void setK(long k) {
		this.k = k;
	}

	/**
	 * NPFPutvlTask posts whatever this returns, so this value only matters to callers that read
	 * it.
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	@Override
	protected String getRequestPath() {
		return requestUrl;
	}

	@Override
	public String getRequestURI() {
		return requestUrl;
	}
}
