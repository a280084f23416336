/*
 * Stores string settings through BasePreference helpers. Numeric values are written as text and
 * parsed on every read. inizialize sets the context, clears S, A and D, and then writes the new
 * values. reset leaves C, the bitrate and the skip version code in place.
 */
package com.evtato.core;

import android.content.Context;

public class Preference extends BasePreference {

	public static final int BITRATE_AUTO = -1;

	private static final String PREF_A = "PREF_A";
	private static final String PREF_S = "PREF_S";
	private static final String PREF_D = "PREF_D";
	private static final String PREF_C = "PREF_C";
	private static final String PREF_BITRATE = "PREF_BITRATE";
	private static final String PREF_SKIPVERSIONCODE = "PREF_SKIPVERSIONCODE";

	public static void initialize(Context context) {
		BasePreference.context = context;
	}

	public static void inizialize(Context context, String s, String a, String d) {
		BasePreference.context = context;

		reset();

		putString(PREF_S, s);
		putString(PREF_A, a);
		putString(PREF_D, d);
	}

	public static void reset() {
		remove(PREF_S);
		remove(PREF_A);
		remove(PREF_D);
	}

	public static int getSkipVersionCode() {
		try {
			// A missing key reads as "0". Text that cannot be parsed also yields 0.
			return Integer.parseInt(getString(PREF_SKIPVERSIONCODE, "0"));
		} catch (Exception e) {
			return 0;
		}
	}

	public static void setSkipVersionCode(int versionCode) {
		putString(PREF_SKIPVERSIONCODE, String.valueOf(versionCode));
	}

	/**
	 * 動画ビットレートの設定値の取得
	 */
	public static int getBitrate() {
		try {
			// A missing key yields BITRATE_AUTO (-1). Text that cannot be parsed yields 0 instead,
			// not -1.
			return Integer.parseInt(getString(PREF_BITRATE, String.valueOf(BITRATE_AUTO)));
		} catch (Exception e) {
			return 0;
		}
	}

	public static void setBitrate(int bitrate) {
		putString(PREF_BITRATE, String.valueOf(bitrate));
	}

	public static String getS() {
		// Returns null when the key has never been written or was removed by reset.
		return getString(PREF_S, null);
	}

	public static String getA() {
		return getString(PREF_A, null);
	}

	public static String getD() {
		return getString(PREF_D, null);
	}

	public static void setC(String val) {
		putString(PREF_C, val);
	}

	public static String getC() {
		return getString(PREF_C, null);
	}
}
