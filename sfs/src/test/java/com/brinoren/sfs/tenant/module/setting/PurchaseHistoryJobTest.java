package com.brinoren.sfs.tenant.module.setting;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Purchase history (job 19): a paying member's settings list the each-time purchases the server has for them. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryJobTest {

    @Test
    public void thePurchaseIsListed() throws Exception {
        SfsServer server = JobSupport.startServer();
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        server.setPurchased(no, 101);
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.openTab(activity, TenantApplication.TASK.ETC);
            JobSupport.tap(activity.getWindow().getDecorView(), activity.getString(R.string.mypage_name_p_history));
            ListView list = activity.findViewById(R.id.purchaseHistoryListView);
            assertEquals(1, list.getAdapter().getCount());
        } finally {
            JobSupport.stopServer(server);
        }
    }
}
