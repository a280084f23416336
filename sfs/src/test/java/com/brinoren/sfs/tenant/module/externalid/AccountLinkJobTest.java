/*
 * Drives the external id link flow end to end under Robolectric against a stub server that the
 * test starts itself and stops in a finally block. Robolectric only records the activities the app
 * starts, so the test takes each started intent and builds that activity itself. The web sign-in
 * is played by calling the web view client's onPageFinished with a redirect URL that carries a
 * code. Link state is read from the stub server's member record through binding and polled with a
 * timeout, because the screen's requests do not finish within the tap that starts them.
 */
package com.brinoren.sfs.tenant.module.externalid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.externalid.activity.ExternalIdLinkActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/**
 * Account link: the settings' link row opens the external id screen, which shows the member as not linked; its
 * "about" opens the settings' page about the link; its login, by finger, opens the id service's sign-in page; signed in there, the member is linked; its logout, by finger,
 * unlinks the member and offers the login again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class AccountLinkJobTest {

    @Test
    public void aFreshMemberLogsInAndOut() throws Exception {
        // Started before the try so that the finally block stops the server even when opening the
        // top screen throws.
        SfsServer server = JobSupport.startServer();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            JobSupport.openTab(top.get(), TenantApplication.TASK.ETC);
            JobSupport.tap(top.get().getWindow().getDecorView(), top.get().getString(R.string.setting_top_account_link));
            // Intents started before the tap are still queued, so they are drained until one
            // targets the link screen; if the queue runs out first, link is null and the next line
            // fails the test.
            Intent link = shadowOf(top.get()).getNextStartedActivity();
            while (link != null && !ExternalIdLinkActivity.class.getName().equals(link.getComponent().getClassName())) link = shadowOf(top.get()).getNextStartedActivity();
            assertEquals(ExternalIdLinkActivity.class.getName(), link.getComponent().getClassName());

            // The recorded intent is passed on, so the link screen gets whatever extras the
            // settings row put in it.
            try (ActivityController<ExternalIdLinkActivity> controller = Robolectric.buildActivity(ExternalIdLinkActivity.class, link).setup()) {
                ExternalIdLinkActivity activity = controller.get();
                assertTrue("the login is offered", StartSupport.await(() -> activity.findViewById(R.id.externalid_login_request_layout).isShown(), 15000));
                // While the member is not linked, the logged-in layout stays hidden and only the
                // login request shows.
                assertFalse(activity.findViewById(R.id.externalid_login_layout).isShown());
                // "about the link" opens the settings' page about it
                JobSupport.touch(activity.findViewById(R.id.externalid_detail_link_textView));
                Intent about = shadowOf(activity).getNextStartedActivity();
                assertEquals(FlexHtmlActivity.class.getName(), about.getComponent().getClassName());
                try (ActivityController<FlexHtmlActivity> page = Robolectric.buildActivity(FlexHtmlActivity.class, about).setup()) {
                    // The shadow reports the URL last passed to the web view without fetching it,
                    // so only its prefix against the stub server's base is checked.
                    String shown = shadowOf((WebView) page.get().findViewById(R.id.flex_html_webview)).getLastLoadedUrl();
                    assertTrue(shown, shown.startsWith(server.base() + "/web/externalid/detail"));
                }

                JobSupport.touch(activity.findViewById(R.id.externalid_login_request_textView));
                WebView web = activity.findViewById(R.id.externalid_in_browser_webView);
                // The sign-in page loads into the link screen's own web view, not an outside
                // browser, which is why its client can be driven directly below.
                String signIn = shadowOf(web).getLastLoadedUrl();
                assertTrue(signIn, signIn.startsWith(server.base() + "/web/externalid/login"));
                // the web view's part (Robolectric's loads nothing): the id service's sign-in ends on its redirect page
                // with the code, which the page's client hands to the app
                shadowOf(web).getWebViewClient().onPageFinished(web, server.base() + "/web/externalid/redirect?code=c-1");
                // The redirect's code makes the app call the stub server, which records the
                // binding; the check polls for up to ten seconds.
                assertTrue("the member is linked", StartSupport.await(() -> binding(server) == 1, 10000));
                assertTrue("the logout is offered", StartSupport.await(() -> activity.findViewById(R.id.externalid_logout_textView).isShown(), 10000));

                JobSupport.touch(activity.findViewById(R.id.externalid_logout_textView));
                // Logout is checked on the server's record first, then on the screen, since the
                // screen updates only after the server has answered.
                assertTrue("the member is unlinked", StartSupport.await(() -> binding(server) == 0, 10000));
                assertTrue("the login is offered again", StartSupport.await(() -> activity.findViewById(R.id.externalid_login_request_layout).isShown(), 10000));
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }

    private static int binding(SfsServer server) {
        com.google.gson.JsonObject member = server.memberOfDevice(JobSupport.DEVICE);
        // A member record without the binding field counts as 0, so a fresh member reads as not
        // linked.
        return member.has("mbtc_externalid_binding") ? member.get("mbtc_externalid_binding").getAsInt() : 0;
    }
}
