/*
 * Checked exception for a failed HTTP exchange that carries the status code next to the message.
 * Only the two-argument constructor sets that code, and the private no-argument one leaves it 0.
 */
package com.brinoren.sfs.tenant.module.live.exception;

import java.io.Serializable;

/**
 * http通信時の例外
 */
public class HttpException extends Exception implements Serializable {

	private static final long serialVersionUID = -4744429254219424170L;

	/** ステータスコード */
	private int statusCode;

	/**
	 * ステータスコード取得
	 * @return ステータスコード
	 */
	public int getStatusCode() {
		return statusCode;
	}

	@SuppressWarnings("unused")
	private HttpException() {
		super();
	}

	public HttpException(String detailMessage, int statusCode) {
		super(detailMessage);
		this.statusCode = statusCode;
	}
}
