/*
 * Drives the timeline of a Robolectric top activity against a stub server to check that sharing
 * two different posts produces two different view addresses. The test waits for the timeline, maps
 * the first visible row back to a server feed record by its body text, and shares it through
 * shareByLine. That helper taps the row's share button, builds the share activity from the started
 * intent, taps the share option and reads the ACTION_VIEW intent's data. It then swipes up until a
 * row with a visible share button shows a different article_no, shares that post too, and asserts
 * the two URIs differ.
 */
package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Sharing posts: each post of the timeline shares an address of its own, which names the post and where it goes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class ShareJobTest {

    @Test
    public void twoPostsShareTwoAddressesWithTheirIds() throws Exception {
        SfsServer server = StartSupport.startServer();
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            TopActivity activity = top.get();
            ListView[] list = new ListView[1];
            // The one-slot array lets the lambda store the list it found. Requiring at least two
            // adapter items means a second post exists to scroll to, and at least one laid-out
            // child keeps getChildAt(0) below from being null.
            assertTrue("the timeline fills", StartSupport.await(() -> {
                list[0] = (ListView) activity.findViewById(R.id.timeline_list);
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() >= 2 && list[0].getChildCount() > 0;
            }, 15000));
            // postOf matches by body text, so if two feed records share the same text, the first
            // record in server order is taken.
            JsonObject firstPost = postOf(server, list[0].getChildAt(0));
            assertNotNull("the first row shows a post of the server", firstPost);
            // shown can return null when the row's share layout is not visible; shareByLine then
            // fails on its first assertion.
            Uri first = shareByLine(server, list[0], FeedJobSupport.shown(list[0].getChildAt(0), R.id.fanfeed_detail_sns_button_layout), firstPost);

            // the user swipes the timeline up to the next post and shares it too
            View nextButton = null;
            JsonObject nextPost = null;
            // Allows at most ten swipes, and both loops stop as soon as a row qualifies. A row
            // still showing the first post is skipped by comparing article_no, so the second share
            // is always of a distinct post.
            for (int i = 0; i < 10 && nextButton == null; i++) {
                swipeUp(list[0]);
                for (int c = 0; c < list[0].getChildCount() && nextButton == null; c++) {
                    View row = list[0].getChildAt(c);
                    View button = FeedJobSupport.shown(row, R.id.fanfeed_detail_sns_button_layout);
                    JsonObject post = postOf(server, row);
                    if (button != null && post != null && post.get("article_no").getAsInt() != firstPost.get("article_no").getAsInt()) {
                        nextButton = button;
                        nextPost = post;
                    }
                }
            }
            assertNotNull("swiping up shows the next post's Share", nextButton);
            Uri second = shareByLine(server, list[0], nextButton, nextPost);
            // Each address carries contents_id equal to its post's article_no, and those differ,
            // so this inequality also follows from the checks inside shareByLine.
            assertNotEquals("two posts share two addresses", first, second);
        } finally {
            server.stop();
        }
    }

    /**
     * Taps the row's Share as a finger does, then LINE on the share screen; checks that the address the app opens
     * holds the id of the post the row shows, its kind and its target.
     */
    private static Uri shareByLine(SfsServer server, ListView list, View button, JsonObject post) throws Exception {
        assertNotNull("the row has a Share", button);
        StartSupport.touch(button);
        // Robolectric records the started intent but does not launch it, so the share activity is
        // built below from this intent by hand.
        Intent share = StartSupport.awaitStartedActivity(5000);
        assertNotNull("Share opens the share screen", share);
        assertEquals(FanfeedDetailShareActivity.class.getName(), share.getComponent().getClassName());
        Uri address;
        // Closing the controller at the end of the block tears the share activity down before the
        // next share opens another one.
        try (ActivityController<FanfeedDetailShareActivity> screen = Robolectric.buildActivity(FanfeedDetailShareActivity.class, share).setup()) {
            JobSupport.tap(screen.get().getWindow().getDecorView(), screen.get().getString(R.string.fanfeed_detail_share_line));
            Intent view = StartSupport.awaitStartedActivity(5000);
            assertNotNull("LINE opens the share address", view);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            address = view.getData();
        }
        assertNotNull("the share address", address);
        // Compared as strings: a post with article_no 7 must give contents_id=7 in the query.
        assertEquals("the address names the post: " + address, post.get("article_no").getAsString(), address.getQueryParameter("contents_id"));
        assertEquals("the address names its target: " + address, "line", address.getQueryParameter("target"));
        assertEquals("the address names the post's kind: " + address,
                post.get("feed_type").getAsInt() == 0 ? "feedofficial" : "feeduser", address.getQueryParameter("type"));
        return address;
    }

    /** The server's post whose text the row shows, or null. */
    private static JsonObject postOf(SfsServer server, View row) {
        // Records without body_text, or with a JSON null there, are skipped, since getAsString on
        // a JSON null would throw.
        return server.records("feeds").stream()
                .filter(f -> f.has("body_text") && !f.get("body_text").isJsonNull()
                        && FeedJobSupport.showsText(row, f.get("body_text").getAsString()))
                .findFirst().orElse(null);
    }

    /** A finger drag up over the list, half its height, as DOWN, MOVEs and UP through the window. */
    private static void swipeUp(ListView list) throws InterruptedException {
        View root = list.getRootView();
        int[] loc = new int[2];
        list.getLocationInWindow(loc);
        float x = loc[0] + list.getWidth() / 2f;
        // Runs from three quarters to one quarter of the list's height. For a list at y=100 with
        // height 400, from=400 and to=200, a 200-pixel drag, half the height.
        float from = loc[1] + list.getHeight() * 3 / 4f, to = loc[1] + list.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        send(root, down, down, MotionEvent.ACTION_DOWN, x, from);
        // Ten MOVE events 30 ms apart step linearly along the path, the tenth landing exactly on
        // the end point, so the list sees a gradual drag rather than a jump.
        for (int step = 1; step <= 10; step++) {
            send(root, down, down + step * 30, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10);
        }
        send(root, down, down + 330, MotionEvent.ACTION_UP, x, to);
        // Idling the main looper runs the work the touch events queued. The wait below never
        // succeeds, so it simply lets the scroll and layout settle for 800 ms before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        StartSupport.await(() -> false, 800);
    }

    private static void send(View root, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        // Marks the event as touchscreen input so the views handle it as a finger rather than an
        // event of unknown source.
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched; it must not be used after
        // this.
        event.recycle();
    }
}
