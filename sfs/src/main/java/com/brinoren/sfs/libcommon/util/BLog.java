/*
 * Wraps android.util.Log under one fixed tag, with a static switch that mutes every level, and
 * formats the message only when arguments are given.
 */
package com.brinoren.sfs.libcommon.util;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * ライブラリのログクラス.
 * <p>
 * メッセージは引数があれば String.format で整形する。
 * setLogKind(1) で出力、0 で出力しない (libcommon Property.getLogOutput と同じ値)。
 */
public class BLog {

	private static final String TAG = "BLog";

	/** ログ出力 (1:する 0:しない) */
	private static int logKind = 1;

	private BLog() {
	}

	public static void setLogKind(int kind) {
		logKind = kind;
	}

	public static void d(String msg, Object... args) {
		// Any value other than 0 enables output, so setLogKind(2) logs just as 1 does; the check
		// comes first, so muted calls skip formatting.
		if (logKind != 0) Log.d(TAG, format(msg, args));
	}

	public static void i(String msg, Object... args) {
		if (logKind != 0) Log.i(TAG, format(msg, args));
	}

	public static void w(String msg, Object... args) {
		if (logKind != 0) Log.w(TAG, format(msg, args));
	}

	public static void e(String msg, Object... args) {
		if (logKind != 0) Log.e(TAG, format(msg, args));
	}

	public static void d(String msg, Throwable t, Object... args) {
		if (logKind != 0) Log.d(TAG, format(msg, args), t);
	}

	public static void w(String msg, Throwable t, Object... args) {
		if (logKind != 0) Log.w(TAG, format(msg, args), t);
	}

	public static void e(String msg, Throwable t, Object... args) {
		if (logKind != 0) Log.e(TAG, format(msg, args), t);
	}

	private static String format(String msg, Object... args) {
		// With no arguments the message is returned unchanged (a null message becomes the text
		// "null"), so a lone % such as "100%" is never parsed.
		if (msg == null || args == null || args.length == 0) {
			return String.valueOf(msg);
		}
		try {
			return String.format(msg, args);
		} catch (IllegalFormatException e) {
			// A bad pattern still logs: format("id=%d", "x") yields "id=%d [x]".
			return msg + " " + Arrays.toString(args);
		}
	}
}
