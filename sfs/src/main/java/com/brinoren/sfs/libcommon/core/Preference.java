package com.brinoren.sfs.libcommon.core;

import android.content.Context;

/**
 * 共通プリファレンス設定クラス.
 */
public class Preference extends BasePreference {

	/** ノンストップ設定キー */
	private static final String PREF_NON_STOP = "PREF_NON_STOP";
	/** 画面ロックキー */
	private static final String PREF_LOCK_SCREEN = "PREF_LOCK_SCREEN";
	/** 画面回転ロックキー */
	private static final String PREF_LOCK_SCREEN_ORIENTATION = "PREF_LOCK_SCREEN_ORIENTATION";
	/** 字幕コードキー */
	private static final String PREF_SUBTTL_CODE = "PREF_SUBTTL_CODE";
	/** SSID */
	private static final String PREF_SSID = "PREF_SSID";

	/**
	 * コンテキストを設定.
	 * 
	 * @param targetContext
	 *            {@link Context}
	 */
	public static void initialize(Context targetContext) {
		BasePreference.context = targetContext;
	}

	/**
	 * ノンストップ設定の設定.
	 * 
	 * @param flg
	 *            true(ON) or false(OFF)
	 */
	public static void setNonStopFlg(boolean flg) {

		putBoolean(PREF_NON_STOP, flg);
	}

	/**
	 * ノンストップ設定の取得.
	 * 
	 * @return true(ON) or false(OFF)
	 */
	public static boolean getNonStopFlg() {

		// ノンストップ設定の状態
		boolean isNonStop = getBoolean(PREF_NON_STOP, false);

		return isNonStop;
	}

	/**
	 * 画面ロックの設定.
	 * 
	 * @param flg
	 *            true(ON) or false(OFF)
	 */
	public static void setLockScreen(boolean flg) {

		putBoolean(PREF_LOCK_SCREEN, flg);
	}

	/**
	 * 画面ロックの取得.
	 * 
	 * @return true(ON) or false(OFF)
	 */
	public static boolean getLockScreen() {

		// 画面ロックの設定状態
		boolean isLockScreen = getBoolean(PREF_LOCK_SCREEN, false);

		return isLockScreen;
	}

	/**
	 * 画面回転ロックの設定.
	 * 
	 * @param isLandscape
	 *            true(ON) or false(OFF)
	 */
	public static void setLockScreenOrientation(boolean isLandscape) {
		putBoolean(PREF_LOCK_SCREEN_ORIENTATION, isLandscape);
	}

	/**
	 * 画面回転ロックの取得.
	 * 
	 * @return true(ON) or false(OFF)
	 */
	public static boolean getLockScreenOriantation() {
		// 画面回転ロックの設定状態
		return getBoolean(PREF_LOCK_SCREEN_ORIENTATION, false);
	}

	/**
	 * 字幕コードを取得する.
	 * 
	 * @return 字幕コード(取得失敗時はnull)
	 */
	public static String getSubttlCode() {

		String subttlCode = null;
		try {
			subttlCode = getString(PREF_SUBTTL_CODE, null);
		} catch (Exception e) {
			// 取得できない場合はnullを返す
		}
		return subttlCode;
	}

	/**
	 * 字幕コードを設定する.
	 * 
	 * @param subttlCode
	 *            字幕コード
	 */
	public static void setSubttlCode(String subttlCode) {
		putString(PREF_SUBTTL_CODE, subttlCode);
	}

	/**
	 * SSIDを取得する.
	 * 
	 * @return SSID(取得失敗時はnull)
	 */
	public static String getSSID() {

		String ssid = null;
		try {
			ssid = getString(PREF_SSID, null);
		} catch (Exception e) {
			// 取得できない場合はnullを返す
		}
		return ssid;
	}

	/**
	 * SSIDを設定する.
	 * 
	 * @param ssid
	 *            SSID
	 */
	public static void setSSID(String ssid) {
		putString(PREF_SSID, ssid);
	}

}
