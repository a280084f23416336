/*
 * Connects Amazon Device Messaging to the app: it detects whether the ADM library is present,
 * starts registration, hands the registration result to a one-shot listener on the main thread,
 * and turns incoming ADM messages into tap-to-open notifications. startRegister stores the
 * listener in a static field that onRegistered or onRegistrationError later read and clear, so a
 * result that arrives with no listener stored, or a second result, reaches no one.
 * receiveADMMessage chooses a payload parser and a notification builder by the message's action
 * string, and every builder posts under the same notification id and opens its own screen.
 */
package com.brinoren.sfs.tenant.module.adm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.amazon.device.messaging.ADM;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionBadgeActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionFeedActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionMessageBoxActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionMessageCardActivity;
import com.brinoren.sfs.tenant.module.pushnotification.payload.BadgePayload;
import com.brinoren.sfs.tenant.module.pushnotification.payload.FeedPayload;
import com.brinoren.sfs.tenant.module.pushnotification.payload.MessageBoxPayload;
import com.brinoren.sfs.tenant.module.pushnotification.payload.MessageCardPayload;

import timber.log.Timber;

public class ADMHelper {

    /**
     * At most one of these methods runs per stored listener, on the main thread, because the field
     * is cleared after the first result.
     */
    interface RegistrationIdListener {
        void onRegistered(String registrationId);
        void onRegistrationError(String errorId);
    }

    public static final String ADM_CLASSNAME = "com.amazon.device.messaging.ADM";
    public static final String ADMV2_HANDLER = "com.amazon.device.messaging.ADMMessageHandlerJobBase";
    /**
     * Computed once when ADMHelper is initialized; it is true only if the ADM class can be loaded,
     * so callers can check it before touching ADM types.
     */
    public static final boolean IS_ADM_AVAILABLE = isClassAvailable(ADM_CLASSNAME);
    /**
     * True only when ADM is present and the job-based handler base class can also be loaded.
     */
    public static final boolean IS_ADM_V2 = IS_ADM_AVAILABLE && isClassAvailable(ADMV2_HANDLER);

    public final static int JOB_ID = 1324124;
    /**
     * All four notification kinds share this one id, so each new push replaces the notification
     * already shown.
     */
    public static final int NOTIFICATION_ID = 1;

    private static RegistrationIdListener registrationIdListener;

    /**
     * Class.forName also initializes the class it finds; only ClassNotFoundException is caught, so
     * other errors while loading propagate into ADMHelper's own static initialization.
     */
    private static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {}
        return false;
    }

    /**
     * Stores the callback before registering, so that a result posted back through onRegistered or
     * onRegistrationError can find it; a new call replaces any listener still waiting. Exceptions
     * from creating ADM or starting registration are logged, and the stored listener is left in
     * place.
     */
    public static void startRegister(final Context context, RegistrationIdListener callback) {
        try {
            registrationIdListener = callback;
            final ADM adm = new ADM(context);
            adm.startRegister();

        } catch (Exception e) {
            Timber.d(e, e.getMessage());
            e.printStackTrace();
        }
    }

    public static void onRegistered(String registrationId) {
        Timber.d("ADM onRegistered registrationId : %s", registrationId);

        // The callback runs on the main looper whatever thread delivers the id. The listener is
        // read when the post runs, not here, so a listener replaced before then receives the
        // result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registrationIdListener != null) {
                    registrationIdListener.onRegistered(registrationId);
                    // Cleared so that a repeated registration event does not call the same
                    // listener twice.
                    registrationIdListener = null;
                }
            }
        });
    }

    public static void onRegistrationError(String errorId) {
        Timber.e("ADM onRegistrationError errorId : %s", errorId);

        // Same hand-off as onRegistered: the error reaches whichever listener is stored when the
        // post runs, and that listener is then cleared.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registrationIdListener != null) {
                    registrationIdListener.onRegistrationError(errorId);
                    registrationIdListener = null;
                }
            }
        });
    }

    public static void receiveADMMessage(Context context, Intent intent) {
        Timber.d("ADM receiveADMMessage");
        try {
            Bundle extras = intent.getExtras();
            // getExtras returns null for an intent without extras, so this check then throws, and
            // the catch below logs it; an empty bundle returns here instead.
            if (extras.isEmpty()) {
                Timber.e("receiveADMMessage extras isEmpty");
                return;
            }

            String action = extras.getString("action");
            // A missing action makes this switch throw NullPointerException, which the catch logs.
            // An unrecognised action posts nothing, and a parser that returns null also skips the
            // notification.
            switch(action){
                case "feed_detail":
                    FeedPayload fpayload = FeedPayload.convertADMExtras(extras);
                    if(fpayload != null) sendNotificationFeed(context, fpayload);
                    break;
                case "message_card_detail":
                    MessageCardPayload mcpayload = MessageCardPayload.convertADMExtras(extras);
                    if(mcpayload != null) sendNotificationMessageCard(context, mcpayload);
                    break;
                case "message_box_detail":
                    MessageBoxPayload mbpayload = MessageBoxPayload.convertADMExtras(extras);
                    if(mbpayload != null) sendNotificationInbox(context, mbpayload);
                    break;
                case "badge_detail":
                    BadgePayload bpayload = BadgePayload.convertADMExtras(extras);
                    if(bpayload != null) sendNotificationBadge(context, bpayload);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
    }

    /**
     * Builds a notification whose tap opens ModulePushActionFeedActivity directly with the payload
     * fields as extras; a tap removes the notification through auto-cancel.
     */
    private static void sendNotificationFeed(Context context, FeedPayload payload) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, ModulePushActionFeedActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The payload reaches the screen only through these extras, so these keys must match the
        // ones ModulePushActionFeedActivity reads.
        notificationIntent.putExtra("notification_id", NOTIFICATION_ID);
        notificationIntent.putExtra("action", payload.getAction());
        notificationIntent.putExtra("alert", payload.getAlert());
        notificationIntent.putExtra("article_no", payload.getArticle_no());
        notificationIntent.putExtra("feed_type", payload.getFeed_type());

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23. Each kind of message uses request code 0 and
        // always its own screen, so FLAG_CANCEL_CURRENT cancels that kind's earlier PendingIntent,
        // and only its newest message's extras remain reachable. The tap starts the screen itself: from Android 12 on,
        // a screen started by a service after a notification tap is blocked.
        if(Build.VERSION.SDK_INT >= 23){
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }else {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // On API 26 and above Android drops a notification whose channel id has not been created,
        // so this id must match a registered channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_default");

        String name = context.getString(R.string.app_name);
        builder.setSmallIcon(R.drawable.ic_launcher_notification);
        builder.setContentTitle(name);

        // BigTextStyle shows the whole alert when the notification is expanded, while
        // setContentText below supplies the collapsed one-line text.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(payload.getAlert());
        builder.setStyle(style);

        builder.setContentText(payload.getAlert());
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        // Cancelling first removes the shown notification before the new one is posted under the
        // same id, rather than letting notify update it in place.
        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        vibrate(context);
    }

    /**
     * Same steps as sendNotificationFeed, but it opens ModulePushActionMessageCardActivity and
     * passes the card id.
     */
    private static void sendNotificationMessageCard(Context context, MessageCardPayload payload) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, ModulePushActionMessageCardActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("notification_id", NOTIFICATION_ID);
        notificationIntent.putExtra("action", payload.getAction());
        notificationIntent.putExtra("alert", payload.getAlert());
        notificationIntent.putExtra("message_card_id", payload.getMessage_card_id());

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= 23){
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }else {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_default");

        String name = context.getString(R.string.app_name);
        builder.setSmallIcon(R.drawable.ic_launcher_notification);
        builder.setContentTitle(name);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(payload.getAlert());
        builder.setStyle(style);

        builder.setContentText(payload.getAlert());
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        vibrate(context);
    }

    /**
     * Mirrors sendNotificationFeed for message-box pushes, passing message_id to
     * ModulePushActionMessageBoxActivity.
     */
    private static void sendNotificationInbox(Context context, MessageBoxPayload payload) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, ModulePushActionMessageBoxActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("notification_id", NOTIFICATION_ID);
        notificationIntent.putExtra("action", payload.getAction());
        notificationIntent.putExtra("alert", payload.getAlert());
        notificationIntent.putExtra("message_id", payload.getMessage_id());

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= 23){
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }else {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_default");

        String name = context.getString(R.string.app_name);
        builder.setSmallIcon(R.drawable.ic_launcher_notification);
        builder.setContentTitle(name);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(payload.getAlert());
        builder.setStyle(style);

        builder.setContentText(payload.getAlert());
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        vibrate(context);
    }

    /**
     * Mirrors sendNotificationFeed for badge pushes; only action and alert are copied into the
     * extras.
     */
    private static void sendNotificationBadge(Context context, BadgePayload payload) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, ModulePushActionBadgeActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("notification_id", NOTIFICATION_ID);
        notificationIntent.putExtra("action", payload.getAction());
        notificationIntent.putExtra("alert", payload.getAlert());

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= 23){
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }else {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id_default");

        String name = context.getString(R.string.app_name);
        builder.setSmallIcon(R.drawable.ic_launcher_notification);
        builder.setContentTitle(name);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(payload.getAlert());
        builder.setStyle(style);

        builder.setContentText(payload.getAlert());
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        vibrate(context);
    }

    /**
     * Vibrates for 500 ms only below API 26, because from API 26 on a notification's vibration is
     * set by its channel, so this does nothing there.
     */
    private static void vibrate(Context context) {
        if(Build.VERSION.SDK_INT < 26) {
            final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }
    }

}
