package com.brinoren.sfs.libcommon.util;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * ライブラリ独自のログクラス.
 * 
 * <pre>
 * ・タグはクラス名#メソッド名:行数の形式で出力する
 * ・エラーログには先頭に□◎を付加する
 * </pre>
 */
public class LibCommonLog {


	/**
	 * エラーログを出力.
	 * 
	 * @param msg
	 *            出力メッセージ
	 */
	public static void e(String msg) {

		Log.e(getTag(), "□◎" + msg);
	}

	/**
	 * エラーログを出力.
	 * 
	 * @param msg
	 *            出力メッセージ
	 * @param tr
	 *            例外
	 */
	public static void e(String msg, Throwable tr) {

		Log.e(getTag(), "□◎" + msg, tr);
	}

	/**
	 * デバッグログを出力.
	 * <p>
	 * 何も出力しない。
	 * 
	 * @param msg
	 *            出力メッセージ
	 */
	public static void d(String msg) {

	}

	/**
	 * 情報ログを出力.
	 * <p>
	 * 何も出力しない。
	 * 
	 * @param msg
	 *            出力メッセージ
	 */
	public static void i(String msg) {

	}

	/**
	 * タグの取得.
	 * 
	 * @return タグ
	 */
	private static String getTag() {

		// 呼び出し元のスタック要素
		StackTraceElement stack = Thread.currentThread().getStackTrace()[4];
		String fileClassName = stack.getClassName();
		String[] classnames = Pattern.compile("[.]+").split(fileClassName);
		String className = classnames[classnames.length - 1];
		fileClassName = className + "#" + stack.getMethodName() + ":"
				+ stack.getLineNumber();
		return fileClassName;
	}

}
