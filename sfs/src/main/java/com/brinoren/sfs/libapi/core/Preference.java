/*
 * Stores the cookie name, cookie value and selected language as strings through the static helpers
 * of BasePreference. Every read and write depends on the context kept in BasePreference.context,
 * so initialize or inizialize must run before any other call.
 */
package com.brinoren.sfs.libapi.core;

import android.content.Context;

import com.brinoren.sfs.libcommon.core.BasePreference;

public class Preference extends BasePreference{

	// 言語
	private static final String PREF_SFS_SELECTED_LANGUAGE = "PREF_SFS_SELECTED_LANGUAGE";

	// Cookie name
	private static final String PREF_SFS_COOKIE_NAME = "PREF_SFS_COOKIE_NAME";
	// Cookie value
	private static final String PREF_SFS_COOKIE_VALUE = "PREF_SFS_COOKIE_VALUE";
	
	/**
	 * 初期化処理
	 */
	public static void initialize(Context context){
		BasePreference.context = context;
	}
	
	/**
	 * イニシャライズ
	 */
	public static void inizialize(Context context){
		
		// コンテキストを設定
		BasePreference.context = context;
		
		// reset() has no statements, so this ends in the same state as initialize.
		reset();
	}

	/**
	 * リセット
	 */
	public static void reset(){
	}

	/**
	 * Cookie(Name)を取得します
	 */
	public static String getCookieName() {
		String value = "";
		try {
			// Any exception from the read is swallowed and the empty string is returned instead.
			value = getString(PREF_SFS_COOKIE_NAME, "");
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * Cookie(Name)を保存します
	 */
	public static void setCookieName(String name) {
		putString(PREF_SFS_COOKIE_NAME, name);
	}

	/**
	 * Cookie(Value)を取得します
	 */
	public static String getCookieValue() {
		String value = "";
		try {
			value = getString(PREF_SFS_COOKIE_VALUE, "");
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * Cookie(Value)を保存します
	 */
	public static void setCookieValue(String value) {
		putString(PREF_SFS_COOKIE_VALUE, value);
	}

	/**
	 * 言語を取得します.
	 * @return 言語
	 */
	public static String getSelectedLanguage(){
		String value = "";
		try{
			value = getString(PREF_SFS_SELECTED_LANGUAGE, "");
		}catch (Exception e) {
		}

		return value;
	}

	/**
	 * 言語を保存します.
	 */
	public static void setSelectedLanguage(String language){
		// A null or empty language is stored as "ja", so getSelectedLanguage returns "" only when
		// nothing was saved or the read fails.
		if(language == null || language.equals("")){
			putString(PREF_SFS_SELECTED_LANGUAGE, "ja");
		} else {
			putString(PREF_SFS_SELECTED_LANGUAGE, language);
		}

	}
}
