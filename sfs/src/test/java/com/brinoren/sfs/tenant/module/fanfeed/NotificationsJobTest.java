/*
 * Robolectric tests that run the notification tab against a test server started for each test and
 * stopped in a finally block. The first test opens the tab and waits until the newest record in
 * the server's "notifications" table appears anywhere in the top screen's view tree. It then
 * clicks the list's first row, checks that the started intent names MessageBoxActivity, builds
 * that activity from the intent and waits for its web view to load a URL containing "/index.php".
 * The second test sets the last-view date to 12:30 on the newest notification's day before the tab
 * opens. It then checks that loading the tab leaves that date unchanged.
 */
package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.messagebox.activity.MessageBoxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** The notification tab lists the member's notifications; its message box row opens the message box page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class NotificationsJobTest {

    @Test
    public void notificationsAndMessageBox() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            FeedJobSupport.awaitIntro();
            JobSupport.touch(top.get().findViewById(R.id.notify_button_layout));
            // The newest record is chosen by comparing insert_date as plain strings, which orders
            // correctly only because the dates are fixed-width with the largest unit first:
            // "2026/12/10 09:00:00" sorts before "2026/12/10 10:00:00". get() throws if the server
            // holds no notifications.
            String newest = server.records("notifications").stream().max(java.util.Comparator.comparing(n -> n.get("insert_date").getAsString()))
                    .get().get("text").getAsString();
            assertTrue("the newest notification is listed", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, newest), 15000));

            ListView list = (ListView) FeedJobSupport.shown(root, R.id.list_view);
            // Row 0 is taken to be the message box row; a different first row would start some
            // other screen and fail the class check below.
            StartSupport.touch(list.getChildAt(0), list); // the list takes a row's touch and clicks the row
            // Robolectric records started activities instead of running them, so the test takes
            // the intent the click produced (waiting up to 5000 ms) and builds the next screen
            // itself.
            Intent box = FeedJobSupport.nextStarted(5000);
            assertEquals(MessageBoxActivity.class.getName(), box.getComponent().getClassName());
            try (ActivityController<MessageBoxActivity> messages = Robolectric.buildActivity(MessageBoxActivity.class, box).setup()) {
                WebView web = messages.get().findViewById(R.id.inbox_webview);
                assertTrue("the message box's index page opens", FeedJobSupport.await(() -> {
                    // The last loaded URL is null until the web view has loaded anything, so the
                    // check treats null as not yet loaded.
                    String url = shadowOf(web).getLastLoadedUrl();
                    return url != null && url.contains("/index.php");
                }, 10000));
            }
        } finally {
            // Stopping in finally frees the server even after a failed assertion, so the next test
            // can start its own.
            server.stop();
        }
    }

    /** A last visit at noon (12:30) stays the last-view date when the newest notification, that morning, is older. */
    @Test
    public void aNoonLastViewStaysWhenTheNewestNotificationIsOlder() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            FeedJobSupport.awaitIntro();
            com.google.gson.JsonObject newest = server.records("notifications").stream().max(java.util.Comparator.comparing(n -> n.get("insert_date").getAsString())).get();
            // The first ten characters are the date part, e.g. "2026/12/10 09:15:00" gives
            // "2026/12/10 12:30:00", so the last view is later on the same day than the newest
            // notification.
            String noon = newest.get("insert_date").getAsString().substring(0, 10) + " 12:30:00";  // the newest is from the morning
            // The date is set before the tab opens, so loading the tab is the only step that could
            // replace it.
            top.get().setNotificationLastViewDate(noon);
            JobSupport.touch(top.get().findViewById(R.id.notify_button_layout));
            assertTrue("the newest notification is listed", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, newest.get("text").getAsString()), 15000));
            // This is checked only after the newest notification shows, so the tab's load has run
            // and has kept the later date.
            assertEquals(noon, top.get().getNotificationLastViewDate());
        } finally {
            server.stop();
        }
    }
}
