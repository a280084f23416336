package com.brinoren.sfs.tenant.module.externalid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.externalid.activity.ExternalIdLinkActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Account link (job 23): the settings' link row opens the external id screen, which shows the member as not linked. */
@RunWith(RobolectricTestRunner.class)
public class AccountLinkJobTest {

    @Test
    public void aFreshMemberIsOfferedTheLogin() throws Exception {
        SfsServer server = JobSupport.startServer();
        try (ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup()) {
            JobSupport.openTab(top.get(), TenantApplication.TASK.ETC);
            JobSupport.tap(top.get().getWindow().getDecorView(), "account link");
            Intent link = shadowOf(top.get()).getNextStartedActivity();
            assertEquals(ExternalIdLinkActivity.class.getName(), link.getComponent().getClassName());

            try (ActivityController<ExternalIdLinkActivity> controller = Robolectric.buildActivity(ExternalIdLinkActivity.class, link).setup()) {
                ExternalIdLinkActivity activity = controller.get();
                JobSupport.await(() -> false, 2000);
                assertTrue(activity.findViewById(R.id.externalid_login_request_layout).isShown());
                assertFalse(activity.findViewById(R.id.externalid_login_layout).isShown());
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }
}
