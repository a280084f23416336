package com.brinoren.sfs.tenant.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.inappbilling.activity.SubscriptionFlowActivity;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.sfs.SfsServer;

/** Subscription: an unpaid member opens the membership offer from the settings, sees the store's plans, is refused and stays unpaid; the offer's terms, law and privacy links open their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
        instrumentedPackages = "com.google.android.gms.common")
public class SubscriptionFlowJobTest {

    @Test
    public void anUnpaidMemberIsOfferedTheSubscriptionAndRefused() throws Exception {
        SfsServer server = StartSupport.startServer();
        try (ActivityController<? extends Activity> startup = StartSupport.launch();
             ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class, StartSupport.awaitStartedActivity(20000)).setup()) {
            JobSupport.openTab(top.get(), TenantApplication.TASK.ETC);
            String membership = top.get().getResources().getStringArray(R.array.setting_top_middle_menu_list)[0];
            // the row comes with the settings' membership check's answer
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(top.get().getWindow().getDecorView()).contains(membership), 15000));
            JobSupport.tap(top.get().getWindow().getDecorView(), membership);
            // the offer opens on the store's answer, after the top screen's first-run screens
            Intent offer = StartSupport.awaitStartedActivity(SubscriptionFlowActivity.class, 10000);
            try (ActivityController<SubscriptionFlowActivity> flow = Robolectric.buildActivity(SubscriptionFlowActivity.class, offer).setup()) {
                Button monthly = flow.get().findViewById(R.id.btn_do_purchase_left);
                // the plans shown and the screen's "getting data" progress gone (till then the screen ignores taps)
                assertTrue(StartSupport.await(() -> monthly.isShown() && !ShadowDialog.getLatestDialog().isShowing(), 10000));
                assertEquals("¥550 / month", monthly.getText().toString());
                assertEquals("¥5,500 / year", ((Button) flow.get().findViewById(R.id.btn_do_purchase_right)).getText().toString());

                StartSupport.touch(monthly);
                StartSupport.await(() -> flow.get().getString(R.string.iab_subscription_flow_failed).equals(ShadowToast.getTextOfLatestToast()), 10000);
                assertEquals(flow.get().getString(R.string.iab_subscription_flow_failed), ShadowToast.getTextOfLatestToast());
                assertEquals(0, server.memberOfDevice("start-test-device").get("mbtc").getAsInt());

                // the offer's terms, law and privacy links open the server's pages
                String[][] links = {{"Terms of use", "/web/flex/term"}, {"Legal notice", "/web/flex/law"}, {"Privacy policy", "/web/flex/privacy"}};
                for (String[] link : links) {
                    JobSupport.tap(flow.get().getWindow().getDecorView(), link[0]);
                    Intent page = StartSupport.awaitStartedActivity(5000);
                    assertEquals(link[0], FlexHtmlActivity.class.getName(), page.getComponent().getClassName());
                    assertEquals(link[0], server.base() + link[1], page.getStringExtra("url"));
                }
            }
        } finally {
            server.stop();
        }
    }
}
