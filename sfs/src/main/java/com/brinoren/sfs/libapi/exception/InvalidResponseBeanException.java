/*
 * Abstract base for checked exceptions that carry a response bean along with the message;
 * subclasses add only their type.
 */
package com.brinoren.sfs.libapi.exception;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

public abstract class InvalidResponseBeanException extends Exception implements Serializable {

	private static final long serialVersionUID = -4172290159136792053L;

	/**
	 * アプリ側に返す結果Bean
	 */
	private BaseResponseBean bean;


	public BaseResponseBean getResponseBean() {
		return this.bean;
	}

	/**
	 * Requires a non-null bean whose getHead() is non-null, otherwise this throws
	 * NullPointerException.
	 */
	public String getHeadMessage(){
		return this.bean.getHead().getMessage();
	}

	public InvalidResponseBeanException(String message, BaseResponseBean bean) {
		super(message);
		this.bean = bean;
	}
}
