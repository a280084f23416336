/*
 * Checked exception pairing a message with the integer status code given at construction, which
 * getStatusCode returns.
 */
package com.brinoren.sfs.libapi.exception;

import java.io.Serializable;

public class HttpException extends Exception implements Serializable{

	private static final long serialVersionUID = -4744429254219424170L;

	private int statusCode;

	public int getStatusCode() {
		return this.statusCode;
	}

	/**
	 * Being private, this constructor cannot be called from outside the class.
	 */
	@SuppressWarnings("unused")
	private HttpException() {
		super();
	}

	/**
     * コンストラクタ
     * @param message	Exceptionメッセージ
     */
    public HttpException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
