/*
 * Checked exception that carries a response bean alongside its message, like
 * InvalidResponseBeanException, but extends Exception directly, so catching that base type does
 * not catch this one.
 */
package com.brinoren.sfs.libapi.exception;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

public class IllegalResponseException extends Exception implements Serializable {

	private static final long serialVersionUID = -6477596739065502745L;

	/**
	 * アプリ側に返す結果Bean
	 */
	private BaseResponseBean bean;


	public BaseResponseBean getResponseBean() {
		return this.bean;
	}


	/**
     * コンストラクタ
     * @param message	Exceptionメッセージ
     */
    public IllegalResponseException(String message, BaseResponseBean bean){
    	super(message);

    	this.bean = bean;
    }
}
