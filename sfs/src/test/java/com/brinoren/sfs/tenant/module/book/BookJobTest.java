package com.brinoren.sfs.tenant.module.book;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Books (job 13): from the contents tab a series lists its volumes; an unpaid member's each-time purchase is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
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

    /** The launcher's top screen, the contents tab, then the series' row. */
    private View openSeries(ActivityController<TopActivity> top, String series) throws Exception {
        View root = top.get().getWindow().getDecorView();
        JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
        JobSupport.await(() -> JobSupport.shownTexts(root).contains(series), 15000);
        JobSupport.tap(root, series);
        // the volumes are below the series' header
        JobSupport.await(() -> !JobSupport.shownTexts(root).contains("Books"), 5000);
        JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains(series + " vol.1"));
        return root;
    }

    @Test
    public void aSeriesListsItsVolumes() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = openSeries(top, "Hero Comics");
            assertTrue("the series' header shows its picture", StartSupport.await(() -> JobSupport.headerPictureLoaded(JobSupport.find(root, androidx.recyclerview.widget.RecyclerView.class)), 15000));
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Hero Comics vol.1"));
        }
    }

    @Test
    public void anUnpaidMembersEachTimePurchaseIsRefused() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = openSeries(top, "Art Book");
            assertTrue("the each-time volume shows its price: " + JobSupport.shownTexts(root), JobSupport.shownTexts(root).contains("\u00a5300"));
            JobSupport.tap(root, "Art Book vol.1");
            // the member is asked to register instead (on the membership check's answer); nothing was bought
            assertTrue(StartSupport.await(() -> top.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InappbillingInduceFragment), 15000));
            assertTrue(server.records("orders").isEmpty() && server.records("purchases").stream().noneMatch(p -> p.get("contents_id").getAsInt() == 502));
        }
    }
}
