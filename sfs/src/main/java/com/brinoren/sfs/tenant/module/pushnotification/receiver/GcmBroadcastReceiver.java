package com.brinoren.sfs.tenant.module.pushnotification.receiver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Receives a GCM message and hands it to GcmReceveIntentService while holding a wake lock; the
 * service releases it with completeWakefulIntent when it is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	private static final String SERVICE = "com.brinoren.sfs.tenant.module.pushnotification.service.GcmReceveIntentService";

	@Override
	public void onReceive(Context context, Intent intent) {
		ComponentName comp = new ComponentName(context.getPackageName(), SERVICE);
		startWakefulService(context, intent.setComponent(comp));
		setResultCode(Activity.RESULT_OK);
	}
}
