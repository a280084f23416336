package com.brinoren.sfs.tenant.module.inappbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.inappbilling.activity.SubscriptionFlowActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Subscription (job 15): with no store on the device, asking to subscribe leaves the member unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFlowJobTest {

    @Test
    public void subscribingWithoutAStoreLeavesTheMemberUnpaid() throws Exception {
        SfsServer server = JobSupport.startServer();
        try (ActivityController<SubscriptionFlowActivity> controller = Robolectric.buildActivity(SubscriptionFlowActivity.class,
                SubscriptionFlowActivity.createIntent(RuntimeEnvironment.getApplication())).setup()) {
            Activity activity = controller.get();
            JobSupport.await(() -> false, 1500);
            activity.findViewById(R.id.btn_do_purchase).performClick();
            JobSupport.await(() -> false, 1500);
            assertEquals(0, server.memberOfDevice(JobSupport.DEVICE).get("mbtc").getAsInt());
            assertFalse(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.iab_subscription_succeeded_title)));
        } finally {
            JobSupport.stopServer(server);
        }
    }
}
