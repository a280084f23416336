/*
 * Creates the app's single default notification channel on Android O and later, and reports
 * whether the app's notifications can be shown to the user. The constructor takes both the
 * platform NotificationManager and its compat wrapper from the given context. On O and later,
 * areNotificationsEnabled combines the app-wide switch with the default channel's importance, so
 * createDefaultChannel must have run first.
 */
package com.brinoren.sfs.tenant.module.pushnotification.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * O対応
 */
public class NotificationChannelManager {

    /**
     * Notifications posted to this channel and the lookup in areNotificationsEnabled both depend
     * on this exact ID.
     */
    public static final String CHANNEL_ID_DEFAULT = "channel_id_default";// channelIdは変更後の処理で判断するのでそのまま固定値
    public static final String CHANNEL_NAME_DEFAULT = "プッシュ通知";// channelNameはユーザーにしか見えない部分なので表記は変更しても良い。表記を変更する場合は用途にあった表記を

    private Context context;
    private NotificationManager notificationManager;
    private NotificationManagerCompat notificationManagerCompat;
    private static NotificationChannelManager instance;

    public static NotificationChannelManager getInstance(Context context) {
        if (instance == null) {
            return new NotificationChannelManager(context);
        } else {
            return instance;
        }
    }

    public NotificationChannelManager(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.notificationManagerCompat = NotificationManagerCompat.from(context);
    }

    public void createDefaultChannel() {
        createChannel(CHANNEL_ID_DEFAULT, CHANNEL_NAME_DEFAULT);
    }

    private void createChannel(String channelId, String channelName) {
        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Creating a channel whose ID already exists does not reset the importance the user chose;
        // the platform may only update its name.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // O対応：チャンネル登録
        this.notificationManager.createNotificationChannel(channel);
    }

    /**
     * 端末全体でのPUSH許可の状態を取得する
     */
    public boolean areNotificationsEnabled() {
        // getNotificationChannel returns null for an ID that was never created, and getImportance
        // is called on the result directly. So on O and later, createDefaultChannel must run
        // before this method. A channel the user turned off (IMPORTANCE_NONE) makes the result
        // false even when the app-wide switch is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return this.notificationManagerCompat.areNotificationsEnabled()
                    && this.notificationManager.getNotificationChannel(CHANNEL_ID_DEFAULT).getImportance() != NotificationManagerCompat.IMPORTANCE_NONE;
        }
        // O未満の場合はNotificationManagerCompatを利用し、チャンネル機能はないので無視
        return this.notificationManagerCompat.areNotificationsEnabled();
    }
}
