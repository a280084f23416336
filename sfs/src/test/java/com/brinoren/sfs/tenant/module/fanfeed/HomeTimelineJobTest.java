package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Job 3: the home tab's timeline shows the fan feed the server has; its follow tab asks an unpaid member to register. */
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

    @Test
    public void theFollowTabAsksASignedOutMemberToRegister() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            TabLayout tabs = FeedJobSupport.find(root, TabLayout.class);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (top.get().getString(R.string.title_fragment_home_tab_follow).contentEquals(tabs.getTabAt(i).getText())) JobSupport.touch(tabs.getTabAt(i).view);
            }
            // the billing prompt, embedded in the follow timeline's container
            assertTrue(FeedJobSupport.await(() -> top.get().getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .anyMatch(f -> f instanceof InappbillingInduceFragment && f.getView() != null && ((View) f.getView().getParent()).getId() == R.id.timeline_main_layout), 10000));
        } finally {
            server.stop();
        }
    }
}
