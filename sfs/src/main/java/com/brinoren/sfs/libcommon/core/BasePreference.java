package com.brinoren.sfs.libcommon.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * プリファレンス基底クラス.
 */
public class BasePreference {

	/** プリファレンスの名称 */
	private static final String PREF_NAME = "BandaiChannel";

	/** コンテキスト */
	protected static Context context;

	/**
	 * SharedPreferenceを取得.
	 * 
	 * @return プリファレンス
	 */
	protected static SharedPreferences getPreferences() {

		SharedPreferences prefs;

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			prefs = context.getSharedPreferences(PREF_NAME,
					Context.MODE_PRIVATE);
		} else {
			prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		}

		return prefs;
	}

	/**
	 * プリファレンスの文字列取得.
	 * 
	 * @param key
	 *            キー
	 * @param defaultValue
	 *            デフォルト値
	 * @return 文字列
	 */
	protected static String getString(String key, String defaultValue) {

		return getPreferences().getString(key, defaultValue);
	}

	/**
	 * プリファレンスの文字列設定.
	 * 
	 * @param key
	 *            キー
	 * @param value
	 *            設定する文字列
	 */
	protected static void putString(String key, String value) {

		getPreferences().edit().putString(key, value).commit();
	}

	/**
	 * プリファレンスの真偽値取得.
	 * 
	 * @param key
	 *            キー
	 * @param defaultValue
	 *            デフォルト値
	 * @return 真偽値
	 */
	protected static boolean getBoolean(String key, boolean defaultValue) {

		return getPreferences().getBoolean(key, defaultValue);
	}

	/**
	 * プリファレンスの真偽値設定.
	 * 
	 * @param key
	 *            キー
	 * @param flag
	 *            真偽値
	 */
	protected static void putBoolean(String key, boolean flag) {

		getPreferences().edit().putBoolean(key, flag).commit();
	}

	/**
	 * プリファレンスの数値(整数)取得.
	 * 
	 * @param key
	 *            キー
	 * @param defaultValue
	 *            デフォルト値
	 * @return 数値
	 */
	protected static int getInt(String key, int defaultValue) {

		return getPreferences().getInt(key, defaultValue);
	}

	/**
	 * プリファレンスの数値(整数)設定.
	 * 
	 * @param key
	 *            キー
	 * @param value
	 *            数値
	 */
	protected static void putInt(String key, int value) {

		getPreferences().edit().putInt(key, value).commit();
	}

	/**
	 * プリファレンスの数値(long)取得.
	 * 
	 * @param key
	 *            キー
	 * @param defaultValue
	 *            デフォルト値
	 * @return 数値
	 */
	protected static long getLong(String key, long defaultValue) {

		return getPreferences().getLong(key, defaultValue);
	}

	/**
	 * プリファレンスの数値(long)設定.
	 * 
	 * @param key
	 *            キー
	 * @param value
	 *            数値
	 */
	protected static void putLong(String key, long value) {

		getPreferences().edit().putLong(key, value).commit();
	}

	/**
	 * プリファレンスの値削除.
	 * 
	 * @param key
	 *            キー
	 */
	protected static void remove(String key) {

		getPreferences().edit().remove(key).commit();
	}
}
