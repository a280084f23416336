/*
 * Builds the broadcast intents that report the app moving to the foreground or background, and the
 * filter a receiver registers to get them. The action string comes from the application context's
 * package name when the class loads, and the "IMPORTANCE" extra carries either "FOREGROUND" or
 * "BACKGROUND". SendIntent picks one of the two intents by that value.
 */
package com.brinoren.sfs.tenant.common.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brinoren.sfs.tenant.app.TenantApplication;

/**
 * アプリのフォアグラウンド/バックグラウンド切り替えを通知する
 *
 */
public class AppChangeImportanceBroadcast {

	// フォアグラウンド/バックグラウンド切り替えAction
	public static String ACTION_HEADER = TenantApplication.getAppContext().getPackageName();
	/**
	 * The package name plus a fixed suffix, so for package "a.b" the action is
	 * "a.b_APP_CHANGE_IMPORTANCE".
	 */
	public static String ACTION_CHANGE_IMPORTANCE = ACTION_HEADER + "_APP_CHANGE_IMPORTANCE";

	public static String EXTRA_KEY_IMPORTANCE	 = "IMPORTANCE";
	public static String EXTRA_DATA_TO_APP_FOREGROUND = "FOREGROUND";
	public static String EXTRA_DATA_TO_APP_BACKGROUND = "BACKGROUND";

	public static Intent CreateIntentForeground() {
		Intent intent = new Intent();
		intent.setAction(ACTION_CHANGE_IMPORTANCE);
		intent.putExtra(EXTRA_KEY_IMPORTANCE, EXTRA_DATA_TO_APP_FOREGROUND);
		return intent;
	}
	public static Intent CreateIntentBackground() {
		Intent intent = new Intent();
		intent.setAction(ACTION_CHANGE_IMPORTANCE);
		intent.putExtra(EXTRA_KEY_IMPORTANCE, EXTRA_DATA_TO_APP_BACKGROUND);
		return intent;
	}


	/**
	 * Only the two extra values send anything; any other non-null key sends no broadcast, and a
	 * null key throws NullPointerException from equals.
	 */
	static public void SendIntent(Context context, String key) {
		if (key.equals(EXTRA_DATA_TO_APP_FOREGROUND)) {
			context.sendBroadcast(CreateIntentForeground());
		} else if (key.equals(EXTRA_DATA_TO_APP_BACKGROUND)) {
			context.sendBroadcast(CreateIntentBackground());
		}
	}

	/**
	 * The filter matches only ACTION_CHANGE_IMPORTANCE, the one action both intents above carry.
	 */
	public static IntentFilter CreateIntentFilter() {
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction(ACTION_CHANGE_IMPORTANCE);

		return mIntentFilter;
	}

}
