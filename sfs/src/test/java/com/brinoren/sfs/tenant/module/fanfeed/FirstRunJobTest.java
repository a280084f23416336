/*
 * Drives a first start against the stub server. Opening the top screen must start the intro
 * activity, whose pager gets one page per start image the server holds, and whose OK button
 * finishes it. Pausing and resuming the top screen then brings up the announcement popup fragment.
 * The server is started first and stopped in finally, so it stops even when an assertion fails.
 */
package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDescriptionActivity;
import com.brinoren.sfs.tenant.module.renewal.announcement.dialog.AnnouncementPopupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** The first start shows the intro pages; the next visit of the top screen shows the announcement popup. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class FirstRunJobTest {

    @Test
    public void introThenAnnouncement() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            // Waits up to 10 s for the next started intent; a null result means nothing was
            // started.
            Intent intro = FeedJobSupport.nextStarted(10000);
            assertNotNull("the first start opens the intro", intro);
            assertEquals(FanfeedDescriptionActivity.class.getName(), intro.getComponent().getClassName());
            // The expected page count is the size of the array in the server's first
            // appstart_images record.
            int images = server.records("appstart_images").get(0).getAsJsonArray("appstart_images").size();
            // Robolectric only records started intents, so the intro activity is built by hand
            // from the captured one.
            try (ActivityController<FanfeedDescriptionActivity> description = Robolectric.buildActivity(FanfeedDescriptionActivity.class, intro).setup()) {
                ViewPager pager = description.get().findViewById(R.id.first_start_list_container);
                // the pages are made when the subscription status answer comes
                FeedJobSupport.await(() -> pager.getAdapter() != null, 10000);
                assertEquals("one page per start image", images, pager.getAdapter().getCount());
                // its OK closes it
                com.brinoren.sfs.tenant.module.setting.JobSupport.touch(description.get().findViewById(R.id.first_time_ok_button));
                assertTrue("OK closes the intro", description.get().isFinishing());
            }

            // Pausing and resuming stands for the return to the top screen after the intro, the
            // visit on which the popup should appear.
            top.pause().resume();
            assertTrue("the announcement popup opens", FeedJobSupport.await(() ->
                    top.get().getSupportFragmentManager().findFragmentByTag(AnnouncementPopupDialog.FRAGMENT_TAG) != null, 10000));
        } finally {
            server.stop();
        }
    }
}
