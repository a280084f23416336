/*
 * Drives the purchase history end to end against a local SfsServer: the device is registered, the
 * member gets a status and one purchase, then the top screen is built and the settings tab opened.
 * The test waits for the purchase-history row, taps it and waits for the list to hold that single
 * purchase; the server is stopped in finally, so its system properties are cleared even when an
 * assertion fails.
 */
package com.brinoren.sfs.tenant.module.setting;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Purchase history: a paying member's settings list the each-time purchases the server has for them. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryJobTest {

    @Test
    public void thePurchaseIsListed() throws Exception {
        SfsServer server = JobSupport.startServer();
        int no = JobSupport.memberNo(server);
        // Status and purchase are set before the activity is built, because the settings read them
        // from answers they request when they open.
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        server.setPurchased(no, 101);
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.openTab(activity, TenantApplication.TASK.ETC);
            // the member's rows come with the answer of the settings' membership check, the purchases with their own
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.mypage_name_p_history)), 15000));
            JobSupport.tap(activity.getWindow().getDecorView(), activity.getString(R.string.mypage_name_p_history));
            ListView list = activity.findViewById(R.id.purchaseHistoryListView);
            // The list is found once after the tap; only its adapter is polled, as the rows arrive
            // with the purchases' own answer.
            assertTrue("the purchase is listed", StartSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 15000));
        } finally {
            JobSupport.stopServer(server);
        }
    }
}
