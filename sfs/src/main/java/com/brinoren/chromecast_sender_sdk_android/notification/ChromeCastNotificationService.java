package com.brinoren.chromecast_sender_sdk_android.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.utils.Utils;
import com.google.android.gms.cast.MediaInfo;

/**
 * Shows what is being cast in a notification while a cast session lasts; tapping it opens the
 * target activity with the media (extra "media", see Utils.bundleToMediaInfo). Started and stopped
 * by ChromeCastManager when its configuration enables notifications.
 */
public abstract class ChromeCastNotificationService extends Service {

    private static final String CHANNEL_ID = "chromecast_sender";
    private static final int NOTIFICATION_ID = 0x0CA5;

    /** The manager to follow; the base one throws IllegalStateException before it is initialized. */
    protected ChromeCastManager getCastManagerObject() {
        return ChromeCastManager.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ChromeCastManager manager = getCastManagerObject();
        MediaInfo media = null;
        try {
            media = manager.getRemoteMediaInformation();
        } catch (Exception e) {
            // no session (any more): nothing to show
        }
        NotificationManager notifications = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (media == null) {
            notifications.cancel(NOTIFICATION_ID);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Cast", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(manager.getEpisodeTitle())
                .setContentText(manager.getMovieTitle())
                .setOngoing(true);
        Class<?> target = manager.getTargetActivity();
        if (target != null) {
            Intent open = new Intent(this, target).putExtra("media", Utils.mediaInfoToBundle(media));
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notifications.notify(NOTIFICATION_ID, builder.build());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
