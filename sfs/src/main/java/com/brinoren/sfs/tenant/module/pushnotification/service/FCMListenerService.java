/*
 * Turns Firebase data messages into a single tappable notification. onMessageReceived reads the
 * action, the alert text and three detail parameters from the payload, then passes the matching
 * parameter to one of four builders. Each builder posts under NOTIFICATION_ID, which removes
 * whatever push was showing, and then vibrates; its content intent opens the screen for that
 * action with the ids that screen reads. The NotificationManager is fetched on first use and kept
 * in a field that all four builders share.
 */
package com.brinoren.sfs.tenant.module.pushnotification.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionBadgeActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionFeedActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionMessageBoxActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionMessageCardActivity;
import com.brinoren.sfs.tenant.module.pushnotification.payload.FeedDetailParam;
import com.brinoren.sfs.tenant.module.pushnotification.payload.MessageBoxDetailParam;
import com.brinoren.sfs.tenant.module.pushnotification.payload.MessageCardDetailParam;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import timber.log.Timber;

/**
 * Firebase calls onMessageReceived for data messages; a notification-only message that arrives
 * while the app is in the background is shown by the system and never reaches this class.
 */
public class FCMListenerService extends FirebaseMessagingService {

	/**
	 * One id for all four actions, so only the latest push stays visible.
	 * A tap removes the notification through auto-cancel.
	 */
	public static final int NOTIFICATION_ID = 1;

	/**
	 * Null until a builder first runs, so each builder checks it and fills it before use; later
	 * pushes of any kind reuse the same instance.
	 */
	private NotificationManager mNotificationManager = null;

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		try {
			super.onMessageReceived(remoteMessage);

			Map<String, String> data = remoteMessage.getData();

			// A message with no data, such as a notification-only message, posts nothing.
			if (data == null || data.size() == 0) {
				return;
			}

			// Map.get yields null for any key the sender leaves out.
			String action = data.get("action");
			String alert = data.get("alert");
			String feed_detail_param = data.get("feed_detail_param");
			String message_card_detail_param = data.get("message_card_detail_param");
			String message_box_detail_param = data.get("message_box_detail_param");

			// All three parameters are converted before the action is known, though at most one is
			// used; a null result for the one the action needs means nothing is posted.
			FeedDetailParam dataFeed = FeedDetailParam.convertExtrasToPojo(feed_detail_param);
			MessageCardDetailParam dataMessageCard = MessageCardDetailParam.convertExtrasToPojo(message_card_detail_param);
			MessageBoxDetailParam dataMessageBox = MessageBoxDetailParam.convertExtrasToPojo(message_box_detail_param);

			// Each action selects one screen and one parameter, and an action that matches none of
			// the four posts nothing. For example, action feed_detail with a feed parameter that
			// converts to a non-null object posts the feed notification, while the same action
			// with a null conversion posts nothing.
			if (action.equals("feed_detail") == true) {
				if (dataFeed != null) {
					sendNotificationFeed(action, alert, dataFeed);
				}
			} else if (action.equals("message_card_detail") == true) {
				if (dataMessageCard != null) {
					sendNotificationMessageCard(action, alert, dataMessageCard);
				}
			} else if (action.equals("message_box_detail") == true) {
				if (dataMessageBox != null) {
					sendNotificationInbox(action, alert, dataMessageBox);
				}
			} else if (action.equals("badge_detail") == true) {
				// badge_detail has no detail parameter, so it posts with only action and alert.
				sendNotificationBadge(action, alert);
			}

		} catch (Exception e) {
			// Any exception from reading, converting or posting is printed and logged, and the
			// message is dropped without a notification.
			e.printStackTrace();
			Timber.e(e, "");
		}
	}

	/**
	 * Posts the feed notification. The tap opens ModulePushActionFeedActivity directly with
	 * article_no and feed_type.
	 */
	private void sendNotificationFeed(String action, String alert, FeedDetailParam param) {

		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		// The intent and the PendingIntent are built on the application context, while the builder
		// below uses the service itself.
		Context context = TenantApplication.getAppContext();

		Intent yourIntent = new Intent(context, ModulePushActionFeedActivity.class);
		// A screen started through PendingIntent.getActivity runs outside any existing activity,
		// which needs FLAG_ACTIVITY_NEW_TASK.
		yourIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// These extra keys must match the ones ModulePushActionFeedActivity reads.
		yourIntent.putExtra("notification_id", NOTIFICATION_ID);
		yourIntent.putExtra("action", action);
		yourIntent.putExtra("alert", alert);
		yourIntent.putExtra("article_no", param.getArticle_no());
		yourIntent.putExtra("feed_type", param.getFeed_type());
		PendingIntent intent = null;
		// FLAG_IMMUTABLE exists only from API 23. Extras do not count when PendingIntents are
		// matched, and each kind always uses the same screen and request code 0, so
		// FLAG_CANCEL_CURRENT is what makes the new extras take effect instead of the previous
		// ones. The tap starts the screen itself: from Android 12 on, a screen started by a
		// service or receiver after a notification tap is blocked.
		if (Build.VERSION.SDK_INT >= 23) {
			intent = PendingIntent.getActivity(context, 0, yourIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			intent = PendingIntent.getActivity(context, 0, yourIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		// The title is always the app name; the alert is both the collapsed one-line text and the
		// big text, so a long alert can be read in full once the notification is expanded.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(getString(R.string.app_name));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
		builder.setContentText(alert);
		builder.setContentIntent(intent);
		builder.setAutoCancel(true);
		// From API 26 a notification is shown only if its channel exists, so channel_id_default
		// has to be created before the first push arrives.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setChannelId("channel_id_default");
		}

		// Cancelling first clears the previous push of any kind, since all four builders share
		// this id; notify then posts the new one.
		mNotificationManager.cancel(NOTIFICATION_ID);
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());

		// Every posted push vibrates for 500 ms, which needs the VIBRATE permission.
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(500L);
	}

	/**
	 * Same steps as sendNotificationFeed, but the tap opens ModulePushActionMessageCardActivity,
	 * and message_card_id is the only detail extra.
	 */
	private void sendNotificationMessageCard(String action, String alert, MessageCardDetailParam param) {

		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		Context context = TenantApplication.getAppContext();

		Intent yourIntent = new Intent(context, ModulePushActionMessageCardActivity.class);
		yourIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		yourIntent.putExtra("notification_id", NOTIFICATION_ID);
		yourIntent.putExtra("action", action);
		yourIntent.putExtra("alert", alert);
		yourIntent.putExtra("message_card_id", param.getMessage_card_id());
		PendingIntent intent = null;
		// Request code 0 again, but the target screen differs from the other kinds, so this
		// PendingIntent is matched apart from theirs and does not replace them.
		if (Build.VERSION.SDK_INT >= 23) {
			intent = PendingIntent.getActivity(context, 0, yourIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			intent = PendingIntent.getActivity(context, 0, yourIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(getString(R.string.app_name));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
		builder.setContentText(alert);
		builder.setContentIntent(intent);
		builder.setAutoCancel(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setChannelId("channel_id_default");
		}

		mNotificationManager.cancel(NOTIFICATION_ID);
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());

		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(500L);
	}

	/**
	 * Same steps for message_box_detail: the tap opens ModulePushActionMessageBoxActivity with
	 * message_id as the only detail extra.
	 */
	private void sendNotificationInbox(String action, String alert, MessageBoxDetailParam param) {

		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		Context context = TenantApplication.getAppContext();

		Intent yourIntent = new Intent(context, ModulePushActionMessageBoxActivity.class);
		yourIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		yourIntent.putExtra("notification_id", NOTIFICATION_ID);
		yourIntent.putExtra("action", action);
		yourIntent.putExtra("alert", alert);
		yourIntent.putExtra("message_id", param.getMessage_id());
		PendingIntent intent = null;
		if (Build.VERSION.SDK_INT >= 23) {
			intent = PendingIntent.getActivity(context, 0, yourIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			intent = PendingIntent.getActivity(context, 0, yourIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(getString(R.string.app_name));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
		builder.setContentText(alert);
		builder.setContentIntent(intent);
		builder.setAutoCancel(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setChannelId("channel_id_default");
		}

		mNotificationManager.cancel(NOTIFICATION_ID);
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());

		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(500L);
	}

	/**
	 * The badge push has no detail extra; the tap opens ModulePushActionBadgeActivity with only
	 * notification_id, action and alert.
	 */
	private void sendNotificationBadge(String action, String alert) {

		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		Context context = TenantApplication.getAppContext();

		Intent yourIntent = new Intent(context, ModulePushActionBadgeActivity.class);
		yourIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		yourIntent.putExtra("notification_id", NOTIFICATION_ID);
		yourIntent.putExtra("action", action);
		yourIntent.putExtra("alert", alert);
		PendingIntent intent = null;
		if (Build.VERSION.SDK_INT >= 23) {
			intent = PendingIntent.getActivity(context, 0, yourIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} else {
			intent = PendingIntent.getActivity(context, 0, yourIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.ic_launcher_notification);
		builder.setContentTitle(getString(R.string.app_name));
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
		builder.setContentText(alert);
		builder.setContentIntent(intent);
		builder.setAutoCancel(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder.setChannelId("channel_id_default");
		}

		mNotificationManager.cancel(NOTIFICATION_ID);
		// Like the other builders, this replaces a feed, card or inbox push still on screen: a
		// badge push that arrives right after a feed push leaves only the badge one shown.
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());

		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(500L);
	}

}
