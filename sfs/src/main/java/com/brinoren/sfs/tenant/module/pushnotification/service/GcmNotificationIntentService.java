/*
 * Handles a notification intent on IntentService's worker thread. It reads notification_id from
 * the extras and cancels that notification, then starts the screen named by the action through
 * that screen's executeStartActivity, passing int ids taken from the extras. Without extras
 * nothing happens; with an unknown or missing action only the cancel happens.
 */
package com.brinoren.sfs.tenant.module.pushnotification.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionBadgeActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionFeedActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionMessageBoxActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionMessageCardActivity;

import timber.log.Timber;

/**
 * Runs when a GCM push notification is tapped. It dismisses the notification and opens the screen
 * for its action.
 */
public class GcmNotificationIntentService extends IntentService {

	/**
	 * IntentService needs a no-argument constructor so the system can create it; the name passed
	 * up labels the worker thread.
	 */
	public GcmNotificationIntentService() {
		super(GcmNotificationIntentService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {

			Bundle extras = intent.getExtras();

			if (extras != null) {

				// Bundle.getInt returns 0 for a missing key, so an intent without notification_id
				// cancels id 0, not NOTIFICATION_ID.
				int notification_id = extras.getInt("notification_id");
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				mNotificationManager.cancel(notification_id);

				String action = extras.getString("action");
				if (action != null && action.equals("feed_detail") == true) {

					// Missing ids also read as 0, so the screen is still started, with 0, rather
					// than skipped.
					int article_no = extras.getInt("article_no");
					int feed_type = extras.getInt("feed_type");
					// The open is tracked by ModulePushActionFeedActivity, which push taps also
					// reach directly.
					executeActionFeed(article_no, feed_type);

				} else if (action != null && action.equals("message_card_detail") == true) {

					int message_card_id = extras.getInt("message_card_id");
					executeActionMessageCard(message_card_id);

				} else if (action != null && action.equals("message_box_detail") == true) {

					int message_id = extras.getInt("message_id");
					executeActionInbox(message_id);

				} else if (action != null && action.equals("badge_detail") == true) {

					executeActionBadge();

				}
			}

		} catch (Exception e) {
			// Any failure is only logged, and the intent is dropped.
			Timber.e(e, e.getMessage());
		}
	}

	/**
	 * Each helper wraps its start in its own try, so a failing start is logged here and the other
	 * branches are unaffected.
	 */
	private void executeActionFeed(int article_no, int feed_type) {
		try {
			ModulePushActionFeedActivity.executeStartActivity(this, article_no, feed_type);
		} catch (Exception e) {
			Timber.e(e, e.getMessage());
		}
	}

	private void executeActionMessageCard(int message_card_id) {
		try {
			ModulePushActionMessageCardActivity.executeStartActivity(this, message_card_id);
		} catch (Exception e) {
			Timber.e(e, e.getMessage());
		}
	}

	private void executeActionInbox(int message_id) {
		try {
			ModulePushActionMessageBoxActivity.executeStartActivity(this, message_id);
		} catch (Exception e) {
			Timber.e(e, e.getMessage());
		}
	}

	private void executeActionBadge() {
		try {
			ModulePushActionBadgeActivity.executeStartActivity(this);
		} catch (Exception e) {
			Timber.e(e, e.getMessage());
		}
	}

}
