/*
 * Concrete InvalidResponseBeanException that adds only its own type, so callers can catch it apart
 * from ErrorResponseException; message and bean pass straight to the parent.
 */
package com.brinoren.sfs.libapi.exception;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class FatalResponseException extends InvalidResponseBeanException {

	private static final long serialVersionUID = -960268116796452371L;


	/**
     * コンストラクタ
     * @param message	Exceptionメッセージ
     * @param bean		レスポンスBean
     */
    public FatalResponseException(String message, BaseResponseBean bean ){
    	super(message, bean);
    }
}
