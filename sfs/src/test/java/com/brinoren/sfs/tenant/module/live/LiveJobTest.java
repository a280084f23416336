package com.brinoren.sfs.tenant.module.live;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveTopCompatFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.sfs.SfsServer;

/** Live (job 10): the live list shows the server's lives; the live detail shows the live's emergency message; a paying member watches a live on air. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class LiveJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow.class,
            instrumentedPackages = "com.google.android.gms.common")
    public void aMemberLeavesTheLiveDetail() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(com.brinoren.sfs.tenant.R.id.contents_button_layout));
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
        try (ActivityController<TopActivity> controller = StartSupport.openTop()) {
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

    @Test
    public void payingMemberWatchesALiveOnAir() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject live = JsonParser.parseString("{\"contents_id\": 203, \"title\": \"Live now\", \"caption\": \"On air\", \"image_url\": \"{base}/thumbnails/live203.png\", \"thumbnail_url\": \"{base}/thumbnails/live203.png\", \"viewing_type\": 1, \"free_flg\": 0, \"live_type\": 2, \"sales_kind\": 2, \"sales_type\": 2, \"purchased\": 0, \"key_ids\": [1], \"story_list\": [{\"contents_id\": 203, \"title\": \"Part 1\", \"live_type\": 2, \"sales_type\": 2, \"purchased\": 0}]}").getAsJsonObject();
        JsonObject story = live.getAsJsonArray("story_list").get(0).getAsJsonObject();
        story.addProperty("live_start_date", format.format(new Date(now - 600000)));
        story.addProperty("live_end_date", format.format(new Date(now + 3000000)));
        live.addProperty("delivery_start_date", format.format(new Date(now - 600000)));
        live.addProperty("delivery_end_date", format.format(new Date(now + 3000000)));
        server.addRecord("lives", live);
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            JobSupport.openTab(top.get(), TenantApplication.TASK.CONTENTS);
            StartSupport.await(() -> JobSupport.shownTexts(root).contains("Live now"), 5000);
            JobSupport.tap(root, "Live now");
            VideoSurfaceView[] video = new VideoSurfaceView[1];
            assertTrue("the live plays", StartSupport.await(() -> (video[0] = JobSupport.find(root, VideoSurfaceView.class)) != null && video[0].isPlaying(), 20000));
        }
    }
}
