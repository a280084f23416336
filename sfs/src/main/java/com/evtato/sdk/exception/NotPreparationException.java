/*
 * Checked exception carrying an error code and a message; the message is also passed to Exception,
 * so getMessage returns the same text as getErrMsg.
 */
package com.evtato.sdk.exception;

/**
 * 準備処理が済んでいない場合の例外
 */
public class NotPreparationException extends Exception {

    private static final long serialVersionUID = 1L;

    /** エラーコード */
    private final String errCd;

    /** エラーメッセージ */
    private final String errMsg;

    public NotPreparationException(String errCd, String errMsg) {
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
