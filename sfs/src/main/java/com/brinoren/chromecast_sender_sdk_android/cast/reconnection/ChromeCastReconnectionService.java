package com.brinoren.chromecast_sender_sdk_android.cast.reconnection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;

/**
 * Keeps the app's cast manager alive while a session lasts, so that the cast framework can resume
 * the session after the connection drops (ChromeCastManager starts it when auto-reconnect is on and
 * stops it when the session ends). Without a session it stops at once.
 */
public abstract class ChromeCastReconnectionService extends Service {

    /** The manager to keep; the base one throws IllegalStateException before it is initialized. */
    protected ChromeCastManager getCastManagerObject() {
        return ChromeCastManager.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!getCastManagerObject().isConnected()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
