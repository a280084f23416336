package com.brinoren.chromecast_sender_sdk_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodChromeCastActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import stubs.sfs.SfsServer;

/**
 * Chromecast with a cast device. Robolectric has no Play services, whose cast module the
 * framework's CastContext and sessions are made in: shadows in stubs/sfs-host stand in for that module
 * (CastContext.getSharedInstance stays real, so the manifest's options provider gives the options),
 * the test's session manager starts a session as the framework's does, and Device stands in for
 * the cast device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CastModule.class, Sessions.class, NoModuleSession.class, NoModuleCastSession.class})
public class CastJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /** A paying member with a cast session plays an episode from the VOD detail: the cast screen loads the server's play URL and title on the device. */
    @Test
    public void episodePlayedFromTheDetailLoadsOnTheCastDevice() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            activity.startMyFragment(VodDetailFragment.createInstance(102));
            JobSupport.await(() -> recycler(root) != null && recycler(root).getAdapter().getItemCount() > 1, 15000);

            Device device = new Device(activity);
            Sessions sessions = Shadow.extract(CastContext.getSharedInstance(activity).getSessionManager());
            sessions.start(device);
            RecyclerView list = recycler(root);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Episode 2"), 3000);
            JobSupport.tap(root, "Episode 2");
            // the play starts on the answer of the membership check (the first-run description the top screen opens comes before)
            Intent started = StartSupport.awaitStartedActivity(VodChromeCastActivity.class, 15000);
            assertNotNull(started);

            try (ActivityController<VodChromeCastActivity> cast = Robolectric.buildActivity(VodChromeCastActivity.class, started).setup()) {
                JobSupport.await(() -> !device.loaded.isEmpty(), 10000);
                assertEquals(1, device.loaded.size());
                MediaLoadRequestData load = device.loaded.get(0);
                assertEquals(server.base() + "/hls/102/index.m3u8", load.getMediaInfo().getContentId());
                assertEquals("Episode 2", load.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));
                assertEquals("102", load.getMediaInfo().getCustomData().getString("contents_id"));
            }
        }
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
