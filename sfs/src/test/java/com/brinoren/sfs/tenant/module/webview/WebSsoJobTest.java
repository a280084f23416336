/*
 * Runs the app's start-up against a local SfsServer and checks the address WebViewTopActivity
 * loads into its web view, and how its back button handles a tap. Before each test, setUp starts
 * the server and waits for the start-up's device registration to call back, so the activity only
 * opens after that registration; tearDown stops the server. A member's paying status is set on the
 * server before the activity opens, and the loaded address is read from Robolectric's shadow of
 * the WebView.
 */
package com.brinoren.sfs.tenant.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.webview.activity.WebViewTopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.sfs.SfsServer;

/** Web contents with sign-on: the web page gets the member's number in its signed link, and only a paying member's. */
@RunWith(RobolectricTestRunner.class)
public class WebSsoJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        // the start's device registration, which keeps the web page address of the settings
        AtomicBoolean registered = new AtomicBoolean();
        ((TenantApplication) RuntimeEnvironment.getApplication()).initializeAppIfNeeded((TenantApplication.OnRegisterDeviceListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{TenantApplication.OnRegisterDeviceListener.class}, (p, m, a) -> { registered.set(true); return null; }));
        // The proxy sets the flag on a call to any listener method, so the wait ends at the first
        // callback, whatever the registration's outcome.
        JobSupport.await(registered::get, 15000);
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /**
     * Opens the activity, waits for its web view to record a load, and returns that address; a
     * test that needs a paying member must set that status on the server before calling this.
     */
    private String openedUrl() throws Exception {
        try (ActivityController<WebViewTopActivity> controller = Robolectric.buildActivity(WebViewTopActivity.class).setup()) {
            WebView web = controller.get().findViewById(R.id.webview_top_webview);
            JobSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null, 15000);
            return shadowOf(web).getLastLoadedUrl();
        }
    }

    @Test
    public void aPayingMembersPageCarriesTheirNumber() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        String url = openedUrl();
        assertTrue(url, url.startsWith(server.base() + "/web/webview?id=") && url.contains("&token="));
        assertTrue(url, !url.contains("?id=0&"));
    }

    /** A finger's tap on the back button goes back one page, not one for each of its touch events. */
    @Test
    public void oneTapOnBackGoesBackOnePage() throws Exception {
        try (ActivityController<WebViewTopActivity> controller = Robolectric.buildActivity(WebViewTopActivity.class).setup().visible()) {
            WebView web = controller.get().findViewById(R.id.webview_top_webview);
            JobSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null, 15000);
            // three pages visited inside the web view
            for (int page = 1; page <= 3; page++) shadowOf(web).pushEntryToHistory(server.base() + "/web/page" + page);
            JobSupport.touch(controller.get().findViewById(R.id.webview_button_back));
            // Pages 1 to 3 were pushed last, so one step back from page3 lands on page2; a back
            // step for each touch event would go further.
            assertEquals(server.base() + "/web/page2", web.getUrl());
        }
    }

    @Test
    public void anUnpaidMembersPageCarriesNoNumber() throws Exception {
        String url = openedUrl();
        // Cuts the address just after "&token=" (its index plus 7, that string's length), so the
        // token's value is ignored: "…/web/webview?id=0&token=abc" becomes
        // "…/web/webview?id=0&token=".
        assertEquals(server.base() + "/web/webview?id=0&token=", url.substring(0, url.indexOf("&token=") + 7));
    }
}
