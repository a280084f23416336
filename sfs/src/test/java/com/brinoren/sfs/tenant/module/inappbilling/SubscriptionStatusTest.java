/*
 * Robolectric tests that check the membership status the app reads back from SfsServer, and that a
 * restore without a store reports nothing. setUp starts the server, registers a client, points the
 * sfs system properties at it, initializes the preference and property singletons with the
 * application, and registers "h14-device" so the server holds a member for it. Each test fires an
 * asynchronous request and idles the main looper until a listener fills the shared answer field.
 * tearDown stops the server and clears the three properties.
 */
package com.brinoren.sfs.tenant.module.inappbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.RegistDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.libapi.task.RegistDeviceTask;
import com.brinoren.sfs.libapi.task.listener.RegistDeviceTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.annual.AnnualRestoreHelper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.annual.AnnualRestoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import stubs.sfs.SfsServer;

/** Membership status and restore against the sfs stand-in server, with no Play store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionStatusTest {

    private SfsServer server;
    private Application app;
    /**
     * Holds whatever the last listener callback delivered: a response bean, a maintenance bean, an
     * exception or a string. Null means no callback has arrived yet, so it must be reset before
     * each request.
     */
    private Object answer;

    @Before
    public void setUp() throws Exception {
        server = SfsServer.start(0);
        server.addClient("h14-client", "h14-secret");
        System.setProperty("sfs.server", server.base());
        System.setProperty("sfs.user_code", "h14-client");
        System.setProperty("sfs.secret_key", "h14-secret");
        app = RuntimeEnvironment.getApplication();
        HttpController.setApplicationContext(app);
        com.brinoren.sfs.libcommon.core.Preference.initialize(app);
        com.brinoren.sfs.common.core.Preference.initialize(app, "h14");
        com.brinoren.sfs.common.core.Property.initialize(app);
        com.brinoren.sfs.libapi.core.Preference.initialize(app);
        com.brinoren.sfs.libapi.core.Property.initialize(app, 1);

        RegistDeviceRequestBean bean = new RegistDeviceRequestBean();
        bean.setDevice_id("h14-device");
        RegistDeviceTask task = new RegistDeviceTask();
        // A dynamic proxy whose every method returns null, so the task's callbacks do nothing; the
        // test waits on task.get instead.
        task.setListener((RegistDeviceTaskListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RegistDeviceTaskListener.class}, (p, m, a) -> null));
        task.execute(bean);
        // Blocks up to 30 s for the background registration. The idle that follows runs whatever
        // the task posted to the main looper.
        task.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("sfs.server");
        System.clearProperty("sfs.user_code");
        System.clearProperty("sfs.secret_key");
    }

    /**
     * Polls for up to 30 s, idling the main looper every 10 ms so callbacks posted there can run.
     * On timeout it returns with answer still null.
     */
    private void await() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Resets answer, asks the server for the in-app subscription status, and waits. A maintenance
     * bean, an exception or a timeout makes the cast below throw, failing the test.
     */
    private int mbtc() throws Exception {
        answer = null;
        RequestHelper.checkSubscriptionStatusInAppRequestBean(app, new SubscriptionStatusInAppTaskListener() {
            @Override public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) { answer = bean; }
            @Override public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) { answer = bean; }
            @Override public void subscriptionStatusInAppOnException(Exception e) { answer = e; }
        }, null);
        await();
        return ((SubscriptionStatusInAppResponseBean) answer).getData().getMbtc();
    }

    @Test
    public void aMemberIsPayingOnlyWhileTheServerSaysSo() throws Exception {
        // The membership number the registration in setUp created for the device.
        int no = server.memberOfDevice("h14-device").get("membership_number").getAsInt();
        assertEquals(0, mbtc());
        assertEquals(0, Preference.getVodDownloadLastAccessMemberStatus());

        // Status 1 with an end date far ahead makes the next check report 1 and store it in
        // Preference.
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        assertEquals(1, mbtc());
        assertEquals(1, Preference.getVodDownloadLastAccessMemberStatus());

        // a revoked membership is seen on the next check (each check asks the server again)
        server.setMemberStatus(no, 0, null);
        assertEquals(0, mbtc());
        assertEquals(0, Preference.getVodDownloadLastAccessMemberStatus());
    }

    @Test
    public void restoreWithoutAStoreRestoresNothing() throws Exception {
        AnnualRestoreHelper helper = new AnnualRestoreHelper();
        helper.restoreSubscription(app, new AnnualRestoreListener() {
            @Override public void restoreOnCompleted() { answer = "completed"; }
            @Override public void restoreOnFailed() { answer = "failed"; }
        });
        // About 0.5 s of idling (50 rounds of 10 ms) gives the helper time to call back. With no
        // store, neither callback should run, so answer stays null.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(answer);
        // The restore left the server's status unchanged at 0.
        assertEquals(0, mbtc());
    }
}
