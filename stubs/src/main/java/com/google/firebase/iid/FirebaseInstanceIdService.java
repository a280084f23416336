/*
 * Stand-in for firebase-iid's com.google.firebase.iid.FirebaseInstanceIdService (removed from the
 * served firebase-iid versions), extended by sfs FCMInstanceIDListenerService: a service that calls
 * onTokenRefresh when started with the token-refresh action.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public static final String ACTION_TOKEN_REFRESH = "com.google.firebase.iid.TOKEN_REFRESH";

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_TOKEN_REFRESH.equals(intent.getAction())) onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
