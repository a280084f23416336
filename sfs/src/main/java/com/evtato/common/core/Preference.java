/*
 * Stores three boolean flags through the put and get helpers inherited from BasePreference. Each
 * flag reads as false until it has been set. initialize assigns BasePreference's static context,
 * which is the only shared state this class touches.
 */
package com.evtato.common.core;

import android.content.Context;

public class Preference extends BasePreference {

	private static final String PREF_NON_STOP = "PREF_NON_STOP";
	private static final String PREF_LOCK_SCREEN = "PREF_LOCK_SCREEN";
	private static final String PREF_LOCK_SCREEN_ORIENTATION = "PREF_LOCK_SCREEN_ORIENTATION";

	public static void initialize(Context context) {
		BasePreference.context = context;
	}

	public static void setNonStopFlg(boolean nonStop) {
		putBoolean(PREF_NON_STOP, nonStop);
	}

	public static boolean getNonStopFlg() {
		return getBoolean(PREF_NON_STOP, false);
	}

	public static void setLockScreen(boolean bool){
		putBoolean(PREF_LOCK_SCREEN, bool);
	}

	public static boolean getLockScreen(){
		return getBoolean(PREF_LOCK_SCREEN, false);
	}

	public static void setLockScreenOrientation(boolean bool){
		putBoolean(PREF_LOCK_SCREEN_ORIENTATION, bool);
	}

	/**
	 * Reads the same key that setLockScreenOrientation writes.
	 */
	public static boolean getLockScreenOriantation(){
		return getBoolean(PREF_LOCK_SCREEN_ORIENTATION, false);
	}

}
