/*
 * Turns incoming GCM intents into system notifications, unless the user has switched push
 * notifications off in Preference. onHandleIntent first classifies the message type, then for
 * ordinary messages uses the "action" extra to pick one of four payload classes and the matching
 * send method. Each send method builds a notification whose tap starts
 * GcmNotificationIntentService with the payload fields copied as extras, then vibrates. All four
 * share one lazily fetched NotificationManager and one notification ID, so a new push replaces
 * whatever notification this service last showed.
 */
package com.brinoren.sfs.tenant.module.pushnotification.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.pushnotification.payload.BadgePayload;
import com.brinoren.sfs.tenant.module.pushnotification.payload.FeedPayload;
import com.brinoren.sfs.tenant.module.pushnotification.payload.MessageBoxPayload;
import com.brinoren.sfs.tenant.module.pushnotification.payload.MessageCardPayload;
import com.brinoren.sfs.tenant.module.pushnotification.receiver.GcmBroadcastReceiver;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import timber.log.Timber;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver})
 * holds a partial wake lock for this service while the service does its work.
 * When the service is finished, it calls {@code completeWakefulIntent()}
 * to release the wake lock.
 */

@Deprecated
public class GcmReceveIntentService extends IntentService {
	/**
	 * Fetched on first use by whichever send method runs first and reused afterwards;
	 * IntentService handles its intents one at a time on a single worker thread, so the lazy
	 * initialisation is not raced.
	 */
	private NotificationManager mNotificationManager = null;

	/**
	 * One ID for every payload kind, so each notify call replaces the previous notification; it is
	 * also passed to the tap intent as "notification_id".
	 */
	public static final int NOTIFICATION_ID = 1;

	/**
	 * IntentService needs a name for its worker thread; the class name is used.
	 */
	public GcmReceveIntentService() {
		super(GcmReceveIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			// With the setting off the message is dropped unparsed, but the wake lock must still
			// be released before returning.
			if(! Preference.getPushNotification()) {
				GcmBroadcastReceiver.completeWakefulIntent(intent);
				Timber.e("PushNotification Setting is OFF.");
				return;
			}
			
			// A null extras bundle makes the isEmpty() check below throw; the catch block then
			// releases the wake lock.
			Bundle extras = intent.getExtras();
			GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
			// The getMessageType() intent parameter must be the intent you received
			// in your BroadcastReceiver.
			String messageType = gcm.getMessageType(intent);

			if (extras.isEmpty()) { // has effect of unparcelling Bundle
				// extrasが空の場合は処理しない
				GcmBroadcastReceiver.completeWakefulIntent(intent);
				return;
			}
			
			/**
			 * Filter messages based on message type; any other message type is ignored.
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				// Send errors and server-side deletions are only logged and never produce a
				// notification.
				Timber.e("GCM Message Send Error on Server: %s", extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				Timber.i("GCM Deleted Message on Server: %s", extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				Timber.i("GCM Received push message: %s", extras.toString());
				// An action that matches none of the four strings, or a missing action, falls
				// through without any notification.
				String action = extras.getString("action");
				
				if("feed_detail".equals(action)) {
					FeedPayload rPayload = FeedPayload.convertExtrasToPojo(extras);
					// A null payload is skipped, so nothing is posted for this message.
					if(rPayload != null) {
						sendNotificationFeed(rPayload);
					}
				} else if("message_card_detail".equals(action)) {
					MessageCardPayload rPayload = MessageCardPayload.convertExtrasToPojo(extras);
					if(rPayload != null) {
						sendNotificationMessageCard(rPayload);
					}
				} else if("message_box_detail".equals(action)) {
					MessageBoxPayload rPayload = MessageBoxPayload.convertExtrasToPojo(extras);
					if(rPayload != null) {
						sendNotificationInbox(rPayload);
					}
				} else if("badge_detail".equals(action)) {
					BadgePayload rPayload = BadgePayload.convertExtrasToPojo(extras);
					if(rPayload != null) {
						sendNotificationBadge(rPayload);
					}
				}
				
			}
			// Release the wake lock provided by the WakefulBroadcastReceiver.
			GcmBroadcastReceiver.completeWakefulIntent(intent);
		} catch(Exception e) {
			// Exceptions are swallowed after logging so the wake lock release below still runs.
			e.printStackTrace();
			Timber.e(e, "");
			// Release the wake lock provided by the WakefulBroadcastReceiver.
			GcmBroadcastReceiver.completeWakefulIntent(intent);
		}
	}

	/**
	 * Tap extras carry article_no and feed_type alongside action and alert.
	 */
	private void sendNotificationFeed(FeedPayload rPayload) {

		if (mNotificationManager==null){
			mNotificationManager = (NotificationManager)
					getSystemService(Context.NOTIFICATION_SERVICE);
		}

		// The tap intent is built on the application context, while the builder and system
		// services use this service's context.
		Context context = TenantApplication.getAppContext();

		Intent intent = new Intent(context, GcmNotificationIntentService.class);
		intent.putExtra("notification_id", NOTIFICATION_ID);
		intent.putExtra("action", rPayload.getAction());
		intent.putExtra("alert", rPayload.getAlert());
		intent.putExtra("article_no", rPayload.getArticle_no());
		intent.putExtra("feed_type", rPayload.getFeed_type());

		// Every tap intent targets the same service with request code 0, so they match each other;
		// FLAG_CANCEL_CURRENT discards the earlier PendingIntent so the tap delivers this
		// payload's extras rather than stale ones.
		PendingIntent contentIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		
		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(getString(R.string.app_name));
		// The alert fills both the collapsed text and the expanded big-text style.
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(rPayload.getAlert()));
		builder.setContentText(rPayload.getAlert());
		builder.setContentIntent(contentIntent);
		
		// Clears any notification under the shared ID before posting this one in its place.
		mNotificationManager.cancel(NOTIFICATION_ID);
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());
		
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Vibrates for 500 ms after posting.
		vibrator.vibrate(500);
	}
	
	/**
	 * Same steps as the feed variant, but the tap extras carry message_card_id instead of the
	 * article fields.
	 */
	private void sendNotificationMessageCard(MessageCardPayload rPayload) {

		if (mNotificationManager==null){
			mNotificationManager = (NotificationManager)
					getSystemService(Context.NOTIFICATION_SERVICE);
		}

		Context context = TenantApplication.getAppContext();

		Intent intent = new Intent(context, GcmNotificationIntentService.class);
		intent.putExtra("notification_id", NOTIFICATION_ID);
		intent.putExtra("action", rPayload.getAction());
		intent.putExtra("alert", rPayload.getAlert());
		intent.putExtra("message_card_id", rPayload.getMessage_card_id());

		PendingIntent contentIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		
		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(getString(R.string.app_name));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(rPayload.getAlert()));
		builder.setContentText(rPayload.getAlert());
		builder.setContentIntent(contentIntent);
		
		mNotificationManager.cancel(NOTIFICATION_ID);
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());
		
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(500);
	}
	
	/**
	 * Same steps as the feed variant, but the tap extras carry message_id.
	 */
	private void sendNotificationInbox(MessageBoxPayload rPayload) {

		if (mNotificationManager==null){
			mNotificationManager = (NotificationManager)
					getSystemService(Context.NOTIFICATION_SERVICE);
		}

		Context context = TenantApplication.getAppContext();

		Intent intent = new Intent(context, GcmNotificationIntentService.class);
		intent.putExtra("notification_id", NOTIFICATION_ID);
		intent.putExtra("action", rPayload.getAction());
		intent.putExtra("alert", rPayload.getAlert());
		intent.putExtra("message_id", rPayload.getMessage_id());

		PendingIntent contentIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		
		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(getString(R.string.app_name));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(rPayload.getAlert()));
		builder.setContentText(rPayload.getAlert());
		builder.setContentIntent(contentIntent);
		
		mNotificationManager.cancel(NOTIFICATION_ID);
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());
		
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(500);
	}
	
	/**
	 * Same steps as the other variants, with only action and alert in the tap extras.
	 */
	private void sendNotificationBadge(BadgePayload rPayload) {

		if (mNotificationManager==null){
			mNotificationManager = (NotificationManager)
					getSystemService(Context.NOTIFICATION_SERVICE);
		}

		Context context = TenantApplication.getAppContext();

		Intent intent = new Intent(context, GcmNotificationIntentService.class);
		intent.putExtra("notification_id", NOTIFICATION_ID);
		intent.putExtra("action", rPayload.getAction());
		intent.putExtra("alert", rPayload.getAlert());

		PendingIntent contentIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		
		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(getString(R.string.app_name));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(rPayload.getAlert()));
		builder.setContentText(rPayload.getAlert());
		builder.setContentIntent(contentIntent);
		
		mNotificationManager.cancel(NOTIFICATION_ID);
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());
		
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(500);
	}
}
