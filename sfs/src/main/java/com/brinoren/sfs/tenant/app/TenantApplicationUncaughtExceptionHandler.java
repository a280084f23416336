/*
 * Installs a process-wide uncaught exception handler that logs each crash's exception class and
 * message and then passes the crash on to whichever default handler was registered before it.
 * InitializeByUIThread installs it at most once per process, guarded by a static flag, and the
 * constructor captures the earlier handler so the chain is kept.
 */
package com.brinoren.sfs.tenant.app;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TenantApplicationUncaughtExceptionHandler implements
		Thread.UncaughtExceptionHandler {

	/**
	 * Set before the handler is built, so if installation throws, later calls still return early
	 * and never retry.
	 */
	private static boolean isAlreadyInitialize = false;

	private Context applicationContext = null;
	private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = null;

	private TenantApplicationUncaughtExceptionHandler(final Activity activity) {
		this.applicationContext = activity.getApplicationContext();
		// Read before this instance becomes the default, so it holds the earlier handler rather
		// than this one; otherwise delegation would call itself without end.
		this.defaultUncaughtExceptionHandler = Thread
				.getDefaultUncaughtExceptionHandler();
	}

	// (1)デフォルトの例外ハンドラに自分をセットする
	public static void InitializeByUIThread(final Activity activity) {

		if (TenantApplicationUncaughtExceptionHandler.isAlreadyInitialize) {
			// ２回セットされないようにする
			return;
		}
		TenantApplicationUncaughtExceptionHandler.isAlreadyInitialize = true;

		try {
			final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = new TenantApplicationUncaughtExceptionHandler(
					activity);
			Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	// (2)例外ハンドリング処理
	@Override
	public void uncaughtException(final Thread t, final Throwable e) {
		try {

			// ------------------------------------------------------------
			// ログ出力
			// ------------------------------------------------------------
			Log.e(this.getClass().getName(), e.getClass().getName());
			// A Throwable's message can be null, so it is logged only when present.
			if (null != e.getMessage()) {
				Log.e(this.getClass().getName(), e.getMessage());
			}
			e.printStackTrace();

			// ------------------------------------------------------------
			// デフォルトハンドラの実行
			// ------------------------------------------------------------
			if (null != this.defaultUncaughtExceptionHandler) {
				this.defaultUncaughtExceptionHandler.uncaughtException(t, e);
			}
		} catch (final Exception e2) {
			// Failures while logging or delegating are printed and swallowed, so the handler
			// itself never throws.
			e2.printStackTrace();
		}
	}

}
