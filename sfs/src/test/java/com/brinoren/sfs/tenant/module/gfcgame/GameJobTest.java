package com.brinoren.sfs.tenant.module.gfcgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.gfcgame.activity.SdGundamSumouActivity;
import com.brinoren.sfs.tenant.module.point.activity.PointPurchaseActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.sfs.SfsServer;

/** Game (job 25): the game page opens at the game address the settings give, signed for the game user the server checked; its point purchase is refused (no store). */
@RunWith(RobolectricTestRunner.class)
public class GameJobTest {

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
    public void theGamePageOpensSignedForTheGameUser() throws Exception {
        // the start's device registration, which keeps the game address of the settings
        AtomicBoolean registered = new AtomicBoolean();
        ((TenantApplication) RuntimeEnvironment.getApplication()).initializeAppIfNeeded((TenantApplication.OnRegisterDeviceListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{TenantApplication.OnRegisterDeviceListener.class}, (p, m, a) -> { registered.set(true); return null; }));
        JobSupport.await(registered::get, 5000);
        Intent intent = SdGundamSumouActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("TARGET", "top");
        try (ActivityController<SdGundamSumouActivity> controller = Robolectric.buildActivity(SdGundamSumouActivity.class, intent).setup()) {
            SdGundamSumouActivity activity = controller.get();
            JobSupport.await(() -> activity.webView != null && shadowOf(activity.webView).getLastLoadedUrl() != null, 5000);
            assertNotNull(activity.webView);
            String url = shadowOf(activity.webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(Preference.getPrefGfcGameWebviewUrl() + "?user_id=") && url.contains("&h="));

            // the page's point purchase: no store here can sell (the billing library answers unavailable), so it is refused
            activity.startPointPurchaseApp();
            assertEquals(activity.getString(R.string.point_purchase_purchase_failed_msg), ShadowToast.getTextOfLatestToast());
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                assertNotEquals(PointPurchaseActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
            }
        }
    }
}
