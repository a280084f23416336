package com.brinoren.sfs.tenant.module.webcontents;

import static org.junit.Assert.assertTrue;

import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketListFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Member events (job 14): the event list shows the events the server has. */
@RunWith(RobolectricTestRunner.class)
public class MemberEventJobTest {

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
    public void theEventListShowsTheEvents() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.await(() -> false, 1000);
            activity.startMyFragment(TicketListFragment.createInstance());
            JobSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Fan meeting"), 5000);
            assertTrue(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Fan meeting"));
        }
    }
}
