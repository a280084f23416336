/*
 * A checked exception that carries an error code and message; the message also goes to Exception,
 * so getMessage returns it, and SUCCESS_CODE holds the shared success code.
 */
package com.brinoren.sfs.tenant.module.vod.helper;

/**
 * NPF計測の準備処理が済んでいない場合の例外. SUCCESS_CODE は視聴ログ送信の正常終了コード.
 */
public class NPFNotPreparationException extends Exception {

	private static final long serialVersionUID = 1L;

	/** 正常終了コード */
	public static final String SUCCESS_CODE = "00";

	private final String errCd;
	private final String errMsg;

	public NPFNotPreparationException(final String errCd, final String errMsg) {
		super(errMsg);
		this.errCd = errCd;
		this.errMsg = errMsg;
	}

	public String getErrCd() {
		return errCd;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
