/*
 * Receives the importance broadcast, passes it to an optional listener as a boolean, and records
 * an app-launch tracking event. prevAppStatus keeps the last transition this receiver instance
 * handled, so the event fires only when a foreground message follows a background one. The first
 * foreground message after the receiver is created is not tracked, because prevAppStatus is still
 * null.
 */
package com.brinoren.sfs.tenant.common.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.common.broadcast.AppChangeImportanceBroadcast;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class AppChangeImportanceBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Null until the first message, then "foreground" or "background"; it lives only as long as
	 * this receiver instance.
	 */
	private String prevAppStatus;

	public interface OnAppChangeImportance {
		public void onAppChangeImportance(boolean isForeground);
	}
	private OnAppChangeImportance onAppChangeImportance = null;

	/**
	 * One listener at a time; a later call replaces the earlier one, and null turns the callback
	 * off.
	 */
	public void setOnAppChangeImportance(OnAppChangeImportance on) {
		onAppChangeImportance = on;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Intents with any other action are ignored.
		if (!intent.getAction().equals(AppChangeImportanceBroadcast.ACTION_CHANGE_IMPORTANCE)) return;

		// An intent without this extra yields null here, and the equals call below then throws.
		String key = intent.getStringExtra(AppChangeImportanceBroadcast.EXTRA_KEY_IMPORTANCE);
		if (key.equals(AppChangeImportanceBroadcast.EXTRA_DATA_TO_APP_FOREGROUND)) {
			//アプリがバックグラウンドかフォアグラウンドになったときに処理させるもの
			Timber.d("Application Background -> Foreground");
			if (this.onAppChangeImportance != null) this.onAppChangeImportance.onAppChangeImportance(true);

			// アプリ起動イベントを発行
			if(prevAppStatus != null && prevAppStatus.equals("background")){
				TrackingManager.sharedInstance().track("アプリ起動", "アプリ起動"
						, new ArrayList<String>(Arrays.asList("foreground")));
			}

			// Set after the check so the check above sees the state from the previous message.
			prevAppStatus = "foreground";
		} else if (key.equals(AppChangeImportanceBroadcast.EXTRA_DATA_TO_APP_BACKGROUND)) {
			Timber.d("Application ForeGround -> Background");
			if (this.onAppChangeImportance != null) this.onAppChangeImportance.onAppChangeImportance(false);

			prevAppStatus = "background";
		}
	}

}
