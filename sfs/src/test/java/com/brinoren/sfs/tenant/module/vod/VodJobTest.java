package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.sfs.SfsServer;

/** VOD (job 8) from the app's start: the contents tab's movie leads to its episodes; a paying member's episode plays, an unpaid member is led to the membership offer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class VodJobTest {

    private SfsServer server;

    @Before
    public void setUp() {
        server = StartSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void payingMemberPlaysAnEpisodeAndItsViewLogIsSent() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
            openEpisode(top.get(), "Episode 2");
            Intent started = shadowOf(top.get()).getNextStartedActivity();
            while (started != null && !VodPlayerActivity.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(top.get()).getNextStartedActivity();  // the first-run description the top screen opens comes before
            }
            try (ActivityController<VodPlayerActivity> player = Robolectric.buildActivity(VodPlayerActivity.class, started).setup()) {
                PlayerFragment[] fragment = new PlayerFragment[1];
                assertTrue("the episode plays", StartSupport.await(() -> (fragment[0] = (PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer")) != null
                        && fragment[0].isPlay(), 20000));
                assertTrue("its view log reaches the log server", StartSupport.await(() -> !server.received("/production/npfvlogput").isEmpty(), 10000));
            }
        }
    }

    @Test
    public void unpaidMemberIsOfferedMembershipForAMembersOnlyEpisode() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            TopActivity activity = top.get();
            openEpisode(activity, "Episode 2");
            JobSupport.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InappbillingInduceFragment), 3000);
            assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InappbillingInduceFragment));
        }
    }

    /** Contents tab, the movie shelf's title, then the episode in the title's list. */
    private static void openEpisode(TopActivity activity, String episode) throws Exception {
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
        JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series"), 5000);
        List<View> titles = new ArrayList<>();
        texts(root, "Hero Series", titles);
        View title = titles.get(1);  // the movie shelf's second title: the series' Episode 2 (contents 102)
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        title.performClick();
        JobSupport.await(() -> recycler(root) != null && recycler(root).getAdapter().getItemCount() > 1, 5000);
        RecyclerView list = recycler(root);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        JobSupport.await(() -> JobSupport.shownTexts(root).contains(episode), 3000);
        JobSupport.tap(root, episode);
    }

    private static void texts(View view, String text, List<View> out) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text, out);
    }

    private static RecyclerView recycler(View view) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
