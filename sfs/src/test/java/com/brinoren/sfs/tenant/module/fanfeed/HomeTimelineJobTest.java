package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Job 3: the home tab's timeline shows the fan feed the server has. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class HomeTimelineJobTest {

    @Test
    public void homeShowsTheTimeline() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            TopActivity activity = top.get();
            ListView[] list = new ListView[1];
            assertTrue("the timeline fills", FeedJobSupport.await(() -> {
                list[0] = (ListView) activity.findViewById(R.id.timeline_list);
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0;
            }, 15000));
            String latest = server.records("feeds").stream().max(java.util.Comparator.comparingInt(f -> f.get("article_no").getAsInt()))
                    .get().get("body_text").getAsString();
            assertTrue("the newest article comes first", FeedJobSupport.showsText(list[0].getChildAt(0), latest));
        } finally {
            server.stop();
        }
    }
}
