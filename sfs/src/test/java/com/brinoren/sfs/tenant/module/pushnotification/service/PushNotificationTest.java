/*
 * Checks that a data-only FCM message becomes a notification, and that tapping it reaches
 * StartupActivity with the extras of the screen to open. tapOfPostedNotification hands the message
 * straight to FCMListenerService, reads the posted notification from the shadow
 * NotificationManager and returns the intent saved in its PendingIntent. Each test then builds the
 * relay activity from that intent and reads the next activity the application started.
 */
package com.brinoren.sfs.tenant.module.pushnotification.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.app.activity.StartupActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.MessageCardDetailFragment;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionFeedActivity;
import com.brinoren.sfs.tenant.module.pushnotification.activity.ModulePushActionMessageCardActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: an FCM message becomes a notification whose tap opens the message card screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aMessageCardPushOpensTheMessageCardThroughTheStart() {
        // Robolectric records activities started from the application, and the relay's start is
        // read from that record below.
        Application app = RuntimeEnvironment.getApplication();
        Intent relay = tapOfPostedNotification(new RemoteMessage.Builder("sfs@fcm")
                .addData("action", "message_card_detail")
                .addData("alert", "a new card")
                .addData("message_card_detail_param", "{\"message_card_id\":7}")
                .build(), "a new card");
        assertEquals(ModulePushActionMessageCardActivity.class.getName(), relay.getComponent().getClassName());
        // The card id from the JSON in message_card_detail_param reaches the relay as an int
        // extra; the default of 0 makes a missing extra fail.
        assertEquals(7, relay.getIntExtra("message_card_id", 0));

        // the relay restarts the app at the card
        Robolectric.buildActivity(ModulePushActionMessageCardActivity.class, relay).setup();
        // The next activity recorded is the one the relay started during setup().
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("NOTIFICATION_START", false));
        assertEquals(7, start.getIntExtra("MESSAGE_CARD_ID", 0));
        // START_SCREEN_CLASS names, as a class-name string, the fragment the start opens at.
        assertEquals(MessageCardDetailFragment.class.getName(), start.getStringExtra("START_SCREEN_CLASS"));
    }

    @Test
    public void aFeedPushTapOpensTheRelayScreenItselfNotThroughAService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent relay = tapOfPostedNotification(new RemoteMessage.Builder("sfs@fcm")
                .addData("action", "feed_detail")
                .addData("alert", "a new article")
                .addData("feed_detail_param", "{\"article_no\":15,\"feed_type\":2}")
                .build(), "a new article");
        assertEquals(ModulePushActionFeedActivity.class.getName(), relay.getComponent().getClassName());

        Robolectric.buildActivity(ModulePushActionFeedActivity.class, relay).setup();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), start.getComponent().getClassName());
        // article_no and feed_type from feed_detail_param arrive as the ARTICLE_NO and FEED_TYPE
        // extras.
        assertEquals(15, start.getIntExtra("ARTICLE_NO", 0));
        assertEquals(2, start.getIntExtra("FEED_TYPE", 0));
    }

    /**
     * FCM hands the message to the app, which posts a notification reading {@code alert}; returns the intent its tap
     * starts. The tap opens a screen itself (from Android 12 on, a screen that a service starts after the tap is
     * blocked) and takes the notification away.
     */
    private static Intent tapOfPostedNotification(RemoteMessage message, String alert) {
        // setupService creates the service, and onMessageReceived is then called directly, so the
        // notification is posted before the next line runs.
        Robolectric.setupService(FCMListenerService.class).onMessageReceived(message);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the service's NOTIFICATION_ID; a notification posted under any other id
        // would give null and fail the next check.
        Notification n = shadowOf(nm).getNotification(FCMListenerService.NOTIFICATION_ID);
        assertNotNull(n);
        assertEquals(alert, shadowOf(n).getContentText().toString());
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        // FLAG_AUTO_CANCEL is tested with a bit mask, because other flags may be set alongside it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The saved intent of the PendingIntent is what a tap would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }
}
