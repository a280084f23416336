/*
 * Drives the launcher activity against a local SfsServer that each test gets fresh from setUp and
 * loses in tearDown. The first test launches twice on one server, changing its state in between,
 * and expects each launch to stop at its dialog without starting another screen. The second test
 * prepares saved preferences and cookies before launching, then checks the cookie store once the
 * start has finished.
 */
package com.brinoren.sfs.tenant.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.CookieManager;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.ui.dialog.ForceVersionUpDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** StartupActivity's gates against the stand-in server: the two stops (the way through is StartTest's). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class StartupActivityTest {
    private SfsServer server;

    @Before
    public void setUp() {
        server = StartSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void maintenanceAndForcedVersionUpStopTheStartWithTheirDialogs() throws Exception {
        server.setMaintenance("ただいまメンテナンス中です", null);
        try (ActivityController<? extends Activity> startup = StartSupport.launch()) {
            Activity activity = startup.get();
            // Polls the platform fragment manager for the dialog's tag for up to 20000 ms.
            assertTrue(StartSupport.await(() -> activity.getFragmentManager().findFragmentByTag("MaintenanceDialog") != null, 20000));
            MaintenanceDialog dialog = (MaintenanceDialog) activity.getFragmentManager().findFragmentByTag("MaintenanceDialog");
            assertEquals("ただいまメンテナンス中です", dialog.getMessage());
            // Returning null over 1500 ms shows the dialog halted the start instead of appearing
            // on top of a started screen.
            assertNull(StartSupport.awaitStartedActivity(1500));
        }

        // The same server serves both launches, so maintenance must be cleared here or the second
        // launch would stop at the maintenance dialog again.
        server.setMaintenance(null, null);
        server.setRequiredBuild(2033072702);
        try (ActivityController<? extends Activity> startup = StartSupport.launch()) {
            Activity activity = startup.get();
            assertTrue(StartSupport.await(() -> activity.getFragmentManager().findFragmentByTag("ForceVersionUpDialog") instanceof ForceVersionUpDialog, 20000));
            assertNull(StartSupport.awaitStartedActivity(1500));
        }
    }

    /** The auction session saved at its login comes back on the next start, when only the other cookies were kept. */
    @Test
    public void theAuctionSessionComesBackOnTheNextStart() throws Exception {
        String auction = "https://auction.shop.example/top/index.php";
        // The saved session string holds two cookies, while the cookie manager is given only
        // lang=ja. This leaves top-sessionkey to be restored from the preference.
        Preference.setPrefAuctionLoginReirectUrl(auction);
        Preference.setPrefAuctionTopSessionKey("top-sessionkey=abc123; lang=ja");
        CookieManager.getInstance().setCookie(auction, "lang=ja");
        try (ActivityController<? extends Activity> startup = StartSupport.launch()) {
            // A started next screen marks the end of the start, after which the cookie should be
            // back.
            assertNotNull(StartSupport.awaitStartedActivity(20000));
        }
        // The cookie string itself is the assertion message, so a failure shows what was actually
        // stored.
        assertTrue(CookieManager.getInstance().getCookie(auction), CookieManager.getInstance().getCookie(auction).contains("top-sessionkey=abc123"));
    }
}
