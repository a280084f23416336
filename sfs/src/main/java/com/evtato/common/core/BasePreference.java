/*
 * Static helpers over one private SharedPreferences file, reached through the static context. Each
 * getter returns the caller's default when the key is missing. Each put or remove opens an editor
 * and commits at once.
 */
package com.evtato.common.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class BasePreference {

	/**
	 * Must be non-null before any helper runs, since every one goes through getPreferences.
	 */
	protected static Context context;
	
	private static final String PREF_NAME = "BandaiChannel";
	
	protected static SharedPreferences getPreferences() {
		if (Build.VERSION.SDK_INT < 17) {
			return context.getSharedPreferences(PREF_NAME,
					Context.MODE_PRIVATE);
		}
		else {
			return context.getSharedPreferences(PREF_NAME,
					Context.MODE_PRIVATE);
		}
	}
	
	protected static String getString(String key, String defaultValue) {
		String value = getPreferences().getString(key, defaultValue);
		// A stored empty string also yields defaultValue, so putString(key, "") reads back as the
		// default.
		if(value==null || value.equals("")) {
			return defaultValue;
		}
		return value;
	}
	
	protected static void putString(String key, String value) {
		// commit writes before returning, blocking the calling thread, and its boolean result is
		// ignored.
		getPreferences().edit().putString(key, value).commit();
	}

	protected static boolean getBoolean(String key, boolean defaultValue) {
		return getPreferences().getBoolean(key, defaultValue);
	}
	
	protected static void putBoolean(String key, boolean value) {
		getPreferences().edit().putBoolean(key, value).commit();
	}
	
	protected static int getInt(String key, int defaultValue) {
		return getPreferences().getInt(key, defaultValue);
	}
	
	protected static void putInt(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}
	
	protected static long getLong(String key, long defaultValue) {
		return getPreferences().getLong(key, defaultValue);
	}
	
	protected static void putLong(String key, long value) {
		getPreferences().edit().putLong(key, value).commit();
	}
	
	protected static void remove(String key) {
		getPreferences().edit().remove(key).commit();
	}
}
