/*
 * Checked exception that carries an integer failure cause next to its message, and can also wrap
 * the underlying throwable, so callers can branch on getErrorCause.
 */
package com.brinoren.sfs.tenant.module.base.exception;

/**
 * <p>
 * ダウンロード失敗のエラー内容を含めた例外ラップクラス。
 * </p>
 */
public class DownloadException extends Exception{

	private static final long serialVersionUID = -5092909400168199593L;
	private final int errorCause;

	public DownloadException(String msg, int cause) {
		super(msg);
		this.errorCause = cause;
	}

	public DownloadException(String message, int errorCause, Throwable cause) {
		super(message, cause);
		this.errorCause = errorCause;
	}

	public int getErrorCause() {
		return errorCause;
	}
}
