/*
 * Embedded NanoHTTPD server on the given port that passes each request session to a listener set
 * from outside and returns that listener's response; while no listener is set, serve returns null.
 */
package com.brinoren.sfs.tenant.common.helper;

import com.brinoren.sfs.tenant.common.helper.listener.HttpdServerListener;

import fi.iki.elonen.NanoHTTPD;

/**
 * HTTPサーバーのヘルパー
 */
public class HttpdServerHelper extends NanoHTTPD {

	private HttpdServerListener listener;

	public HttpdServerListener getListener() {
		return this.listener;
	}

	public void setListener(HttpdServerListener listener) {
		this.listener = listener;
	}

	/**
	 * コンストラクタ
	 * @param port ポート番号
	 */
	public HttpdServerHelper(int port) {
		super(port);
	}

	@Override
	public Response serve(IHTTPSession session) {
		if (listener != null) {
			return listener.serve(session);
		} else {
			return null;
		}
	}
}
