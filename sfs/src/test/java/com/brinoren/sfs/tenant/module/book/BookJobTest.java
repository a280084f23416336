package com.brinoren.sfs.tenant.module.book;

import static org.junit.Assert.assertTrue;

import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Books (job 13): a series' detail shows the series the server has. */
@RunWith(RobolectricTestRunner.class)
public class BookJobTest {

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
    public void aSeriesShowsItsDetail() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.await(() -> false, 1000);
            activity.startMyFragment(BookDetailV2Fragment.createInstance(501));
            JobSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Hero Comics"), 5000);
            assertTrue(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Hero Comics"));
        }
    }
}
