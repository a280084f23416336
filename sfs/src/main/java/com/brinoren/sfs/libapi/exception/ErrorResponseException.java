/*
 * Concrete InvalidResponseBeanException that adds only its own type, so callers can catch it apart
 * from FatalResponseException; message and bean pass straight to the parent.
 */
package com.brinoren.sfs.libapi.exception;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class ErrorResponseException extends InvalidResponseBeanException {

	private static final long serialVersionUID = -4340009684979841417L;

	/**
     * コンストラクタ
     * @param message	Exceptionメッセージ
     * @param bean		レスポンスBean
     */
    public ErrorResponseException(String message, BaseResponseBean bean ){
    	super(message, bean);
    }
}
