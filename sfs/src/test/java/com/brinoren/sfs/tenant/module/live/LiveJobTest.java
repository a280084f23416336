package com.brinoren.sfs.tenant.module.live;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveTopCompatFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Live (job 10): the live list shows the server's lives; the live detail shows the live's emergency message. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow.class,
            instrumentedPackages = "com.google.android.gms.common")
    public void aMemberLeavesTheLiveDetail() throws Exception {
        try (ActivityController<TopActivity> top = JobSupport.launchTop()) {
            View root = top.get().getWindow().getDecorView();
            top.get().findViewById(com.brinoren.sfs.tenant.R.id.contents_button_layout).performClick();
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Members live"), 15000);
            JobSupport.tap(root, "Members live");
            JobSupport.await(() -> !JobSupport.shownTexts(root).contains("Members live"), 5000);
            top.get().onBackPressed();
            // the screens laid out after the detail left it (its layout listener ran on without a view)
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Members live"), 5000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Members live"));
        }
    }

    @Test
    public void listThenDetailWithEmergencyMessage() throws Exception {
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            GenreListResponseBean.key_info key = new GenreListResponseBean().new key_info();
            key.setKey_id(1);
            key.setKey_nm("LIVE");
            activity.startMyFragment(LiveTopCompatFragment.createInstance(key));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Members live"), 5000);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));  // a frame: the list lays out its rows
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Live tonight"));

            activity.startMyFragment(LiveDetailCompatFragment.createInstance(201, server.base() + "/thumbnails/live201.png"));
            for (int i = 0; i < 15 && !JobSupport.shownTexts(root).contains("The live starts 10 minutes late"); i++) {
                JobSupport.await(() -> false, 200);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));  // the detail's once-a-second monitor
            }
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("The live starts 10 minutes late"));
        }
    }
}
