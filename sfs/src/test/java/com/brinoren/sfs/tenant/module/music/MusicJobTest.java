package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertTrue;

import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.music.fragment.MusicTopV2Fragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Music (job 11): the music top lists the albums the server has. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {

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
    public void theMusicTopListsTheAlbums() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.await(() -> false, 1000);
            activity.startMyFragment(new MusicTopV2Fragment());
            JobSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Theme Songs"), 15000);
            assertTrue(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Theme Songs"));
        }
    }
}
