package com.brinoren.sfs.tenant.module.bnid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.libapi.bean.request.RegistDeviceRequestBean;
import com.brinoren.sfs.libapi.task.RegistDeviceTask;
import com.brinoren.sfs.libapi.task.listener.RegistDeviceTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.bnid.fragment.BnidLinkFragment;
import com.brinoren.sfs.tenant.module.bnid.fragment.BnidResignFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import stubs.sfs.SfsServer;

/** BNID link / unlink: from the launcher, the settings' account link row, signed in at the stand-in's BNID page, bound, then resigned. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class BnidLinkJobTest {

    @Test
    public void aMemberLinksBnidFromSettingsAndResigns() throws Exception {
        SfsServer server = startServerOfferingBnid();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            JobSupport.openTab(top.get(), TenantApplication.TASK.ETC);
            JobSupport.tap(top.get().getWindow().getDecorView(), top.get().getString(R.string.setting_top_account_link));
            View link = fragment(top.get(), BnidLinkFragment.class).getView();
            JobSupport.await(() -> linked(link) != null, 10000);
            assertEquals(Boolean.FALSE, linked(link));

            // the login opens the sign-in page of the settings in a web view, with the app's client id
            JobSupport.touch(link.findViewById(R.id.bnid_login_request_textView));
            JobSupport.await(() -> fragment(top.get(), BnidResignFragment.class) != null, 15000);
            WebView web = fragment(top.get(), BnidResignFragment.class).getView().findViewById(R.id.bnid_in_browser_webView);
            String signIn = shadowOf(web).getLastLoadedUrl();
            assertTrue(signIn, signIn.startsWith(server.base() + "/web/bnid/login?client_id=sfs-app&redirect_uri="));

            // the web view's part (Robolectric's loads nothing): the sign-in redirects to the app's redirect url with
            // its code; the web view asks its client whether to keep that page, then starts it, and the client binds
            // the sign-in page asks for the account's address; the user signs in with theirs
            HttpURLConnection form = (HttpURLConnection) new URL(signIn).openConnection();
            assertTrue(new String(form.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("name=\"mail\""));
            HttpURLConnection page = (HttpURLConnection) new URL(signIn + "&mail=mika%40example.com").openConnection();
            page.setInstanceFollowRedirects(false);
            String location = page.getHeaderField("Location");
            WebViewClient client = shadowOf(web).getWebViewClient();
            assertFalse(client.shouldOverrideUrlLoading(web, location));
            client.onPageStarted(web, location, null);

            // back on the settings' BNID screen: linked, with the account's address and the member's number
            JobSupport.await(() -> Boolean.TRUE.equals(linked(link)), 10000);
            assertEquals(Boolean.TRUE, linked(link));
            assertEquals(1, server.memberOfDevice(JobSupport.DEVICE).get("mbtc_bnid_binding").getAsInt());
            assertEquals("Signed in as mika@example.com, member no. " + JobSupport.memberNo(server),
                    ((TextView) link.findViewById(R.id.bnid_membership_id_textView)).getText().toString());

            // unlink: the resign screen's button, then the BNID screen offers the login again
            JobSupport.touch(link.findViewById(R.id.bnid_resign_textView));
            JobSupport.await(() -> fragment(top.get(), BnidResignFragment.class) != null, 15000);
            JobSupport.touch(fragment(top.get(), BnidResignFragment.class).getView().findViewById(R.id.bnid_resign_execute_textView));
            JobSupport.await(() -> Boolean.FALSE.equals(linked(link)), 10000);
            assertEquals(Boolean.FALSE, linked(link));
            assertEquals(0, server.memberOfDevice(JobSupport.DEVICE).get("mbtc_bnid_binding").getAsInt());
        } finally {
            JobSupport.stopServer(server);
        }
    }

    /** The stand-in with its settings offering BNID (not the external id), and this device registered as the start does. */
    private static SfsServer startServerOfferingBnid() throws Exception {
        SfsServer server = SfsServer.start(0);
        server.setBnidLink(true);
        server.addClient("h21-client", "h21-secret");
        System.setProperty("sfs.server", server.base());
        System.setProperty("sfs.user_code", "h21-client");
        System.setProperty("sfs.secret_key", "h21-secret");
        RegistDeviceRequestBean bean = new RegistDeviceRequestBean();
        bean.setDevice_id(JobSupport.DEVICE);
        RegistDeviceTask task = new RegistDeviceTask();
        task.setListener((RegistDeviceTaskListener) Proxy.newProxyInstance(BnidLinkJobTest.class.getClassLoader(),
                new Class<?>[]{RegistDeviceTaskListener.class}, (p, m, a) -> null));
        task.execute(bean);
        ((TenantApplication) RuntimeEnvironment.getApplication()).setPropertyFromRegistDeviceResponse(task.get(30, TimeUnit.SECONDS));
        return server;
    }

    /** The BNID screen's state: linked (its account area shown), not linked (its login shown), null before its answer. */
    private static Boolean linked(View screen) {
        boolean account = screen.findViewById(R.id.bnid_login_layout).isShown();
        boolean login = screen.findViewById(R.id.bnid_login_request_layout).isShown();
        return account == login ? null : account;
    }

    /** The shown (added, attached) fragment of the class on the top screen, or null. */
    private static <T extends Fragment> T fragment(TopActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isDetached() && f.getView() != null) return type.cast(f);
        }
        return null;
    }
}
